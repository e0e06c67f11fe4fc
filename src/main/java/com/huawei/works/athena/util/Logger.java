package com.huawei.works.athena.util;

/**
 * The assistant's (athena) log, written to the app's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        com.huawei.it.w3m.core.log.Logger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        com.huawei.it.w3m.core.log.Logger.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        com.huawei.it.w3m.core.log.Logger.error(tag, msg);
    }
}
