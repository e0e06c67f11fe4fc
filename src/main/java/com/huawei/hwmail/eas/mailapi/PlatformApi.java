package com.huawei.hwmail.eas.mailapi;

import com.huawei.it.w3m.core.utility.LocaleUtils;

/**
 * 邮件与日历所用的平台信息
 */
public final class PlatformApi {
    private PlatformApi() {
    }

    /**
     * @return 界面语言是否为中文
     */
    public static boolean getBundleLanguage() {
        return LocaleUtils.isChinese();
    }

    /**
     * @return 是否在平行视界(分屏)中
     */
    public static boolean isInMagicWindowMode() {
        return false;
    }
}
