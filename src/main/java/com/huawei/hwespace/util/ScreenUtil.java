package com.huawei.hwespace.util;

import android.content.Context;

/**
 * Sizes of the IM screens in pixels of the display.
 */
public class ScreenUtil {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
