package com.huawei.search.utils;

import com.huawei.search.SearchModule;

/**
 * Converts lengths from dp to pixels for the screen's density.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * SearchModule.getHostContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
