package com.huawei.it.w3m.widget.utils.window;

import android.content.Context;

/**
 * Sizes of the window the app draws in.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** The height of the window's display area in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
