package com.huawei.works.mail.utils;

/**
 * 邮件与日历的运行方式
 */
public final class MailJNIBridge {
    private MailJNIBridge() {
    }

    /**
     * @return 是否作为平台内的模块(bundle)运行；本应用中总是
     */
    public static boolean isBundleRunType() {
        return true;
    }
}
