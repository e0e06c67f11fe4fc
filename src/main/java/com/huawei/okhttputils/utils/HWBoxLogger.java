package com.huawei.okhttputils.utils;

import android.util.Log;

/**
 * The cloud drive's log, under the tag "HWBox", each line prefixed with the calling class and method.
 */
public class HWBoxLogger {
    private static final String TAG = "HWBox";

    public static void debug(String msg) {
        Log.d(TAG, where() + msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, where() + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, where() + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void error(String tag, Throwable error) {
        Log.e(TAG, tag + ": " + error, error);
    }

    private static String where() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        String cls = caller.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName() + ": ";
    }
}
