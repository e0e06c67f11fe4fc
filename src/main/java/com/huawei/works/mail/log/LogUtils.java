package com.huawei.works.mail.log;

import android.util.Log;

/**
 * 邮件模块日志
 */
public final class LogUtils {
    private static final String PREFIX = "Mail-";

    private LogUtils() {
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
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
