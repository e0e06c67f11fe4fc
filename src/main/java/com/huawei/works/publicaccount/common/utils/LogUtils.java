package com.huawei.works.publicaccount.common.utils;

/**
 * Older name of the module's log, kept by some callers.
 */
public class LogUtils {
    public static void error(String tag, String msg) {
        LogUtils2.error(tag, msg);
    }
    public static void debug(String tag, String msg) {
        LogUtils2.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils2.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtils2.warn(tag, msg);
    }

    public static void log(String msg) {
        LogUtils2.log(msg);
    }

    public static void error(String tag, Exception e) {
        LogUtils2.error(tag, String.valueOf(e));
    }
    public static void error(String msg) {
        LogUtils2.printError(msg);
    }

    public static void error(Exception e) {
        LogUtils2.printError(String.valueOf(e));
    }
}
