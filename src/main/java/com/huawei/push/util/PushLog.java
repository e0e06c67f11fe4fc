package com.huawei.push.util;

import android.util.Log;

/**
 * The push module's log, to the Android log under one tag.
 */
public final class PushLog {
    private static final String TAG = "Push";

    private PushLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
