package com.huawei.it.w3m.widget.util.display;

import android.content.Context;

import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;

/** Sizes of the screen that pages lay out by. */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    /** The height below the status bar. */
    public static int getContentHeight(Context context) {
        return SnackbarUtil.getScreenHeight(context) - SnackbarUtil.getStatusBarHeight(context);
    }
}
