package com.huawei.works.videolive.common.utils;

import android.app.Activity;

/**
 * Whether an activity can still show something: it exists, is not finishing and not destroyed.
 */
public class ActivityUtils {
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
