/*
 * Static helpers that read device and package information from Android's Build fields and the
 * PackageManager, used for analytics fields and permission checks.
 */
package com.huawei.hms5gkit.agentservice.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppInfoUtils {
    /**
     * has Location Permission
     *
     * @param context context
     * @return result
     */
    public static boolean hasLocationPermission(Context context) {
        // A null context counts as no permission rather than throwing.
        if (context == null) {
            return false;
        }
        // Checks only ACCESS_FINE_LOCATION for the app's own package, so holding coarse location
        // alone gives false.
        int result = context.getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * get Brand
     *
     * @return brand
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * get Manufacturer
     *
     * @return manufacturer
     */
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * get App Version
     *
     * @param context context
     * @return version Name
     */
    public static String getAppVersion(Context context) {
        // An empty string comes back for a null context or an unknown package name.
        if (context == null) {
            return "";
        }
        String mVersionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            SdkLogger.error("get version code error: " + e.getMessage());
        }
        return mVersionName;
    }

    /**
     * check app is a system app
     *
     * @param context    context
     * @param packInfoId packInfoId
     * @return result
     */
    public static boolean isSystemApp(Context context, String packInfoId) {
        // Unlike the other helpers, this one needs a non-null context; a missing package is logged
        // and returns false.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packInfoId, 0);
            if (packageInfo == null) {
                SdkLogger.error(String.format("Package[%s] pack does not exit", packInfoId));
                return false;
            }
            // FLAG_SYSTEM is bit 0, so the masked value is 1 exactly when the package is flagged
            // as a system app.
            return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1);
        } catch (PackageManager.NameNotFoundException e) {
            SdkLogger.error(String.format("Package[%s] NameNotFoundException", packInfoId));
            return false;
        }
    }
}
