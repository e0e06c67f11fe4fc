package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;

/**
 * Sizes of the screen.
 */
public class ScreenUtils {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
