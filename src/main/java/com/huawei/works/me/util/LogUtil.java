package com.huawei.works.me.util;

import com.huawei.it.w3m.core.log.Logger;

/**
 * The "me" module's log: entries go to the app's log.
 */
public class LogUtil {
    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Logger.error(tag, t);
    }

    public static void logException(Throwable t) {
        Logger.logException(t);
    }
}
