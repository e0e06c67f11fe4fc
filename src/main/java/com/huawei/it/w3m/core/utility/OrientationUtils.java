package com.huawei.it.w3m.core.utility;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Orientation helpers for activities.
 */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    /** True for an activity whose theme is translucent or floating (Android 8.0 refuses to orient those). */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return array.getBoolean(0, false) || array.getBoolean(1, false);
        } finally {
            array.recycle();
        }
    }
}
