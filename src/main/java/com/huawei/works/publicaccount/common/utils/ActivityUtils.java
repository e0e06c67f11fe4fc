package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;

/**
 * Whether a screen is gone (finishing or destroyed).
 */
public class ActivityUtils {
    public static boolean isInvalid(Activity activity) {
        return FileOpenChecker.isInvalid(activity);
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return FileOpenChecker.isInvalid(activity);
    }
}
