package com.huawei.hwmcommonui.utils;

import android.os.Build;

/**
 * Tells which small notification icon the system shows well.
 */
public class NotificationIconUtils {
    private NotificationIconUtils() {
    }

    /**
     * From Lollipop on, the status bar draws small icons as white silhouettes.
     */
    public static boolean useWhiteIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
