package com.huawei.welink.mail.utils.bundle;

import com.huawei.hwmail.eas.mailapi.PlatformApi;

/**
 * 邮件界面的字号(像素，随系统字体缩放)
 */
public final class BundleConfig {
    private BundleConfig() {
    }

    private static float px(float sp) {
        return sp * PlatformApi.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getTitleTextSize() {
        return px(16);
    }

    public static float getValueTextSize() {
        return px(14);
    }

    public static float getDescTextSize() {
        return px(12);
    }
}
