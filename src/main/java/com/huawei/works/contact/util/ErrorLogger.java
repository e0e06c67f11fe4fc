package com.huawei.works.contact.util;

import android.util.Log;

/** Logs the errors that the contacts module catches. */
public final class ErrorLogger {
    private static final String TAG = "Contacts";

    private ErrorLogger() {
    }

    /**
     * Where a long press on the view would export the module's log file. The module logs to the system
     * log only and keeps no file, so there is nothing to export and nothing is bound.
     */
    public static void bindLogExport(android.app.Activity activity, android.view.View view) {
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void exception(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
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

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
