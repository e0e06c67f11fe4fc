package com.huawei.hwmchat.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Android 8.0 refuses a fixed orientation on a translucent screen; such a screen is let follow the
 * one below instead.
 */
public class OrientationCompatUtil {
    public static void fixOrientation(Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
