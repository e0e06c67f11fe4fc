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
}
