package com.huawei.it.w3m.core.utility;

import android.app.Activity;

/**
 * Window helpers for activities.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * The app's window style for a screen: a light status bar over the screen's white background.
     */
    public static void applyWindowStyle(Activity activity) {
        setStatusBarColor(activity, android.graphics.Color.WHITE);
    }

    public static void initActivity(Activity activity) {
        applyWindowStyle(activity);
    }
}
