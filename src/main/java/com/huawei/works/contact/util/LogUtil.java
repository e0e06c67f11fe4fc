package com.huawei.works.contact.util;

import android.util.Log;

/** Logging of the contacts module under its tag. */
public final class LogUtil {
    private static final String TAG = "Contacts";

    private LogUtil() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logErrorWithTag(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logFailure(String msg) {
        Log.e(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void printException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void exception(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void logBegin(String msg) {
        Log.i(TAG, msg);
    }

    public static void logEnd(String msg) {
        Log.i(TAG, msg);
    }

    public static void printError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void begin(String msg) {
        Log.i(TAG, msg);
    }

    public static void end(String msg) {
        Log.i(TAG, msg);
    }

    public static void logMethodEnd(String msg) {
        Log.i(TAG, msg);
    }

    public static void logMethodStart(String msg) {
        Log.i(TAG, msg);
    }

    public static void logRequest(String msg) {
        Log.i(TAG, msg);
    }

    public static void logResponse(String msg) {
        Log.i(TAG, msg);
    }

    public static void logResponseDetail(String msg) {
        Log.i(TAG, msg);
    }

    public static void logStart(String msg) {
        Log.i(TAG, msg);
    }

    public static void start(String msg) {
        Log.i(TAG, msg);
    }

    public static void traceEnd(String msg) {
        Log.i(TAG, msg);
    }

    public static void traceStart(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
