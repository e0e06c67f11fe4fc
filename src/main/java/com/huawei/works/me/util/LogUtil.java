package com.huawei.works.me.util;

import com.huawei.it.w3m.core.log.Logger2;

/**
 * The "me" module's log: entries go to the app's log.
 */
public class LogUtil {
    public static void info(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Logger2.error(tag, t);
    }

    public static void logException(Throwable t) {
        Logger2.logException(t);
    }
}
