package com.huawei.it.w3m.core.utility;

import android.content.Context;

/**
 * Density-independent pixels to screen pixels.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(Context context, float dip) {
        return DisplayUtils.dipToPx(context, dip);
    }

    /** The text size in sp for a size of the user's font configuration. */
    public static float getScaledSize(Context context, float size) {
        return FontSizeUtils.getTextSize(context, size);
    }

    public static float getTextSize(Context context, float size) {
        return getScaledSize(context, size);
    }

    public static int dpToPx(Context context, int dp) {
        return dip2px(context, dp);
    }
}
