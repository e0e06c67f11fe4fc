package com.huawei.it.w3m.core.h5.safebrowser.log;

import com.huawei.it.w3m.core.log.Logger2;

/**
 * The web container's log, written to the app's log.
 */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}
