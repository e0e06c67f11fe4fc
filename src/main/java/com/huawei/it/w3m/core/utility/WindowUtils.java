package com.huawei.it.w3m.core.utility;

import android.app.Activity;

/**
 * Window helpers for activities.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static boolean isTranslucentOrFloating(Activity activity) {
        return OrientationUtils.isTranslucentOrFloating(activity);
    }
}
