package com.huawei.it.w3m.core.utility;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dip) {
        return dipToPx(context, dip);
    }

    /**
     * The screen's width and height in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
