package com.huawei.works.videolive.common.utils;

import android.util.Log;

/**
 * The live module's log, under the tag "VideoLive".
 */
public class LogUtil {
    private static final String TAG = "VideoLive";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void debug(String tag, String msg, String value) {
        Log.d(TAG, tag + ": " + msg + value);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(TAG, tag + msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(TAG, tag + msg);
    }

    public static void tagInfo(String tag, String msg) {
        Log.i(TAG, tag + msg);
    }

    public static void infoWithTag(String tag, String msg) {
        Log.i(TAG, tag + msg);
    }
}
