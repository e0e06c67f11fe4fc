package com.huawei.welink.calendar.util;

import android.util.Log;

/**
 * 日历模块日志：统一以 "Calendar" 为前缀输出到系统日志
 */
public final class CalendarLogger {
    private static final String PREFIX = "Calendar-";

    private CalendarLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable e) {
        Log.e(PREFIX + tag, String.valueOf(e), e);
    }

    public static void exception(String tag, Throwable e) {
        error(tag, e);
    }

    public static void exception(Throwable e) {
        error("Exception", e);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void infoDetail(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void record(String tag, String msg) {
        info(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(Throwable e) {
        exception(e);
    }

    public static void logException(String tag, Throwable e) {
        error(tag, e);
    }

    public static void print(String msg) {
        debug("Print", msg);
    }

    public static void printException(Throwable e) {
        exception(e);
    }
}
