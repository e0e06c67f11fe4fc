package com.huawei.works.contact.util;

/**
 * The module's log: LogUtil.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void debug(String msg) {
        LogUtil.debug(msg);
    }

    public static void info(String msg) {
        LogUtil.info(msg);
    }

    public static void error(Throwable e) {
        LogUtil.error(e);
    }
}
