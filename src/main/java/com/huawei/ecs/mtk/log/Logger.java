package com.huawei.ecs.mtk.log;

import android.util.Log;

/**
 * The IM stack's log: tagged lines at four levels, through the platform log.
 */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Throwable e) {
        Log.w(tag, String.valueOf(e), e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void error(Throwable e) {
        Log.e("Logger", String.valueOf(e), e);
    }
}
