package com.huawei.welink.calendar.account;

import android.app.Activity;

/**
 * 状态栏颜色
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * @param alpha 遮罩透明度(0 无)
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }
}
