package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;

/**
 * Tells whether a screen that a late callback wants to update is gone.
 */
public class FileOpenChecker {
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return isInvalid(activity);
    }
}
