package com.huawei.it.w3m.widget.tsnackbar;

import android.content.Context;

/**
 * Screen measures the snackbar (and the screens that size their own views) place things by.
 */
public final class SnackbarUtil {
    private SnackbarUtil() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
