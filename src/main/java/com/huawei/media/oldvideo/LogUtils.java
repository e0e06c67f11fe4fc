package com.huawei.media.oldvideo;

import android.util.Log;

/**
 * Log of the video engine's Java side: goes to the logger the SDK sets, else to android.util.Log.
 */
public final class LogUtils {
    private static Logger logger;

    private LogUtils() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void d(String tag, String msg) {
        if (logger != null) {
            logger.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public interface Logger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);
    }
}
