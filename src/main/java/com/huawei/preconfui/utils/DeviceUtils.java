package com.huawei.preconfui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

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

    /**
     * The rotation of the activity's screen (a Surface.ROTATION_ value).
     */
    public static int getRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Shows (or hides) the status and navigation bars over the activity; nothing without one.
     */
    public static void applySystemUiState(Activity activity, boolean showBars) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int bars = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(showBars ? flags & ~bars : flags | bars);
    }
}
