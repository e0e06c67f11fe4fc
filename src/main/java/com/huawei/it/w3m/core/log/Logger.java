package com.huawei.it.w3m.core.log;

import android.util.Log;

/**
 * The app's log: every entry goes to the Android log under its tag.
 */
public class Logger {
    private static final String TAG = "W3";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void i(Throwable t) {
        logException(t);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        error(tag, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void log(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logException(Throwable t) {
        error(TAG, t);
    }

    public static void printStackTrace(Throwable t) {
        error(TAG, t);
    }
}
