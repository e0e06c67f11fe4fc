package com.huawei.search.utils;

import com.huawei.search.SearchModule;

/**
 * Sizes in dp turned into pixels of the app's display.
 */
public class DisplayUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * SearchModule.getHostContext().getResources().getDisplayMetrics().density);
    }
}
