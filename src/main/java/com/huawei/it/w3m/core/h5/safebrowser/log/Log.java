package com.huawei.it.w3m.core.h5.safebrowser.log;

import com.huawei.it.w3m.core.log.Logger;

/**
 * The web container's log, written to the app's log.
 */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
