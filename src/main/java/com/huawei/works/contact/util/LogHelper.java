package com.huawei.works.contact.util;

/**
 * The module's log: LogUtil3.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void debug(String msg) {
        LogUtil3.debug(msg);
    }

    public static void info(String msg) {
        LogUtil3.info(msg);
    }

    public static void error(Throwable e) {
        LogUtil3.error(e);
    }
}
