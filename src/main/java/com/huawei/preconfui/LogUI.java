package com.huawei.preconfui;

import android.util.Log;

/**
 * Log of the booking module: tag and message to the system log. The one-letter names are the
 * levels that the callers use: v verbose, w warning, e error.
 */
public final class LogUI {
    private LogUI() {
    }

    public static void init() {
        Log.i("PreConfUI", "log ready");
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d("PreConfUI", String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void v(String msg) {
        Log.v("PreConfUI", String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
