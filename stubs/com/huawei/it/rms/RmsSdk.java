// Stand-in for the rights-management (RMS) SDK: its settings and the app's callbacks; this machine has no RMS server.
package com.huawei.it.rms;

import android.app.Activity;

import com.example.aadrms.EventPostCallback;
import com.example.aadrms.OpenFileCallback;

public class RmsSdk {
    public static boolean uatVersion;
    public static boolean internalUser;
    public static boolean enabled;
    public static boolean internalNetwork;
    static EventPostCallback eventPostCallback;
    static ScreenShotCallback screenShotCallback;
    static OpenFileCallback openFileCallback;

    /**
     * Sets the screenshot policy of the SDK's own screens.
     */
    public interface ScreenShotCallback {
        void setScreenShot(Activity activity);
    }

    public static void setEventPostCallback(EventPostCallback callback) {
        eventPostCallback = callback;
    }

    public static void setScreenShotCallback(ScreenShotCallback callback) {
        screenShotCallback = callback;
    }

    public static void setOpenFileCallback(OpenFileCallback callback) {
        openFileCallback = callback;
    }
}
