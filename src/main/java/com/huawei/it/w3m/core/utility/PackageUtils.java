package com.huawei.it.w3m.core.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemConfig;

/**
 * The app package: version and release type.
 */
public class PackageUtils {
    /**
     * Release types of a build.
     */
    public enum ReleaseType {
        PRODUCTION, BETA, DEBUG, SIT, UAT
    }

    /**
     * Whether the MDM SDK checks for a rooted device: on unless the setting w3.checkRoot is "false".
     */
    public static boolean needCheckRoot() {
        return !"false".equals(System.getProperty("w3.checkRoot"));
    }

    public static ReleaseType getReleaseType() {
        String type = SystemConfig.getReleaseType();
        for (ReleaseType value : ReleaseType.values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return ReleaseType.PRODUCTION;
    }

    /**
     * The environment the build talks to (its release type).
     */
    public static ReleaseType getEnvironment() {
        return getReleaseType();
    }

    /**
     * Whether HTTPS uses the platform's certificate checks: on unless the setting w3.defaultSsl is
     * "false" (a test server's own certificate).
     */
    public static boolean useDefaultSsl() {
        return !"false".equals(System.getProperty("w3.defaultSsl"));
    }

    /**
     * The installed package of this name, null when it is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfo() {
        Context context = AppContextHolder.getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        String name = getPackageInfo().versionName;
        return name == null ? "" : name;
    }
}
