package com.huawei.hwmcommonui.utils;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to screen pixels with the system display density.
 */
public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
