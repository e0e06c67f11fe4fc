package com.huawei.search.utils;

import android.util.Log;

/**
 * The search's log, under one tag prefix.
 */
public class LogUtils {
    private static final String TAG = "Search";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(TAG, tag + ": " + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(TAG, tag, e);
    }

    public static void e(String tag, Throwable e) {
        error(tag, e);
    }

    public static void logError(String tag, Throwable e) {
        error(tag, e);
    }

    public static void logException(Throwable e) {
        error(e);
    }
}
