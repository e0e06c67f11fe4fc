package com.huawei.preconfui.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * What kind of device the app runs on.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return isPad(context);
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * "android_box" on a TV box (a device with the leanback feature), else "android_normal".
     */
    public static String getTerminalType(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK) ? "android_box" : "android_normal";
    }
}
