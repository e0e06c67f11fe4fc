package com.huawei.works.publicaccount.common.utils;

/**
 * Error log lines of the module.
 */
public class LogUtil {
    public static void error(String msg) {
        LogUtils.printError(msg);
    }
}
