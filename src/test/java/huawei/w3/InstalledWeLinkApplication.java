package huawei.w3;

/**
 * The app as a device installs it: the installer gives it the folder of its native libraries, which
 * Robolectric leaves unset (ApplicationInfo.nativeLibraryDir); here it is the folder the build puts them in.
 */
public class InstalledWeLinkApplication extends WeLinkApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        super.onCreate();
    }
}
