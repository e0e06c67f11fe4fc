package com.huawei.cloudservice.mediaserviceui.utils;

import android.util.Log;

/**
 * Log of the media-service meeting screens; the one-letter names are the levels the callers use:
 * e error, w warning.
 */
public final class LogUI {
    private LogUI() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
