package com.huawei.cloudservice.mediaserviceui.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The meeting screen's display: whether its window may be captured.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /**
     * Keeps the activity's window from screenshots and recordings (secure), or lets them again.
     */
    public static void setSecureFlag(Activity activity, boolean secure) {
        if (activity == null) {
            return;
        }
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
