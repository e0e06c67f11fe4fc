package com.huawei.cloudservice.mediaserviceui.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The meeting screen's display: whether its window may be captured, and whether it keeps the screen on.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /**
     * Keeps the activity's window from screenshots and recordings (secure), or lets them again.
     */
    public static void setSecureFlag(Activity activity, boolean secure) {
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_SECURE, secure);
    }

    /**
     * Keeps the screen on while the activity's window shows, or lets it turn off again.
     */
    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keepOn);
    }

    private static void setWindowFlag(Activity activity, int flag, boolean set) {
        if (activity == null) {
            return;
        }
        if (set) {
            activity.getWindow().addFlags(flag);
        } else {
            activity.getWindow().clearFlags(flag);
        }
    }
}
