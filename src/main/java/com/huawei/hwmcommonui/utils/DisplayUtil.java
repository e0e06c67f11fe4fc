package com.huawei.hwmcommonui.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for a given context's display.
 */
public class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
