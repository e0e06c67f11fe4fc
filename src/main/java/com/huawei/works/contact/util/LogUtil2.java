package com.huawei.works.contact.util;

import android.util.Log;

/** Logging of request and timing steps of the contacts module. */
public final class LogUtil2 {
    private static final String TAG = "Contacts";

    private LogUtil2() {
    }

    public static void begin(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void end(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logEnd(String msg) {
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
