package com.huawei.hwespace.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Sizes of the IM screens in pixels of the display.
 */
public class ScreenUtil {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dip) {
        return dipToPx(com.huawei.im.esdk.common.app.AppContext.getContext(), dip);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the screen stands upright. */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
