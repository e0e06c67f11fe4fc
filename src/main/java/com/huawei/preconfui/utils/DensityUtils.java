package com.huawei.preconfui.utils;

import android.content.res.Resources;

/**
 * Converts dp to the screen's pixels.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
