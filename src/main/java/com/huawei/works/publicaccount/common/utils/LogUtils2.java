package com.huawei.works.publicaccount.common.utils;

import android.util.Log;

/**
 * Log output of the public-account module, under its own tag.
 */
public class LogUtils2 {
    private static final String MODULE = "PublicAccount";

    public static void debug(String msg) {
        Log.d(MODULE, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(MODULE, tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(MODULE, tag + ": " + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(MODULE, tag + ": " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(MODULE, tag + ": " + msg);
    }

    public static void log(String msg) {
        Log.i(MODULE, msg);
    }

    public static void printInfo(String msg) {
        Log.i(MODULE, msg);
    }

    public static void printError(String msg) {
        Log.e(MODULE, msg);
    }
}
