package com.huawei.works.publicaccount.common.utils;

import android.util.Log;

/**
 * Log output of the public-account module, under its own tag.
 */
public class LogUtils {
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
    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, Exception e) {
        error(tag, String.valueOf(e));
    }

    public static void error(Exception e) {
        printError(String.valueOf(e));
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, Exception e) {
        error(tag, String.valueOf(e));
    }
    public static void info(String msg) {
        printInfo(msg);
    }

    public static void error(String msg) {
        printError(msg);
    }

    public static void error(String tag, Exception e) {
        error(tag, String.valueOf(e));
    }
}
