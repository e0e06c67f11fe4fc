package com.huawei.works.publicaccount.common.utils;

import com.huawei.works.publicaccount.PublicAccountModule;

/**
 * dp to pixels on the app's display.
 */
public class DensityUtil {
    public static int dp2px(float dp) {
        return CommonUtils.dip2px(PublicAccountModule.appContext(), dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }
}
