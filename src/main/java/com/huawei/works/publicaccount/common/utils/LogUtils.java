package com.huawei.works.publicaccount.common.utils;

/**
 * Older name of the module's log, kept by some callers.
 */
public class LogUtils {
    public static void error(String tag, String msg) {
        LogUtils2.error(tag, msg);
    }
}
