package com.huawei.works.mail.log;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * 邮件模块日志；消息可带 String.format 的参数
 */
public final class LogUtils {
    private static final String PREFIX = "Mail-";

    private LogUtils() {
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(PREFIX + tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(PREFIX + tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(PREFIX + tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(PREFIX + tag, format(msg, args));
    }

    public static void logException(Throwable e) {
        Log.e(PREFIX + "Exception", String.valueOf(e), e);
    }

    public static void d(Throwable e) {
        Log.d(PREFIX + "Exception", String.valueOf(e), e);
    }

    public static void error(Throwable e) {
        logException(e);
    }
}
