package com.huawei.welink.calendar.util;

/**
 * 团队日历同步使用的日志入口，输出经由 CalendarLogger
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String msg) {
        CalendarLogger.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        CalendarLogger.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        CalendarLogger.error(tag, msg);
    }

    public static void logException(String tag, Throwable e) {
        CalendarLogger.error(tag, e);
    }
}
