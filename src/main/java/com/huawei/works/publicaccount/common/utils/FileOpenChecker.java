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
    public static boolean isActivityInvalid(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityDead(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isFinishing(Activity activity) {
        return isInvalid(activity);
    }

    /** Whether an app that opens files (any viewer of a file address) is installed. */
    public static boolean isInstalled(Activity activity) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse("file:///x"), "*/*");
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }
}
