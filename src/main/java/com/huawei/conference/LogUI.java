package com.huawei.conference;

import com.huawei.hwmlogger.HCLog;

/**
 * Log of the conference module, through the meeting SDK's log; w is a warning.
 */
public final class LogUI {
    private LogUI() {
    }

    public static void info(String tag, String msg) {
        HCLog.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        HCLog.error(tag, msg);
    }

    public static void w(String tag, String msg) {
        HCLog.warn(tag, msg);
    }

    /**
     * A warning under the module's own tag.
     */
    public static void w(String msg) {
        w("Conference", msg);
    }

    /** An exception, with its stack, as an error. */
    public static void printException(String tag, Exception e) {
        error(tag, android.util.Log.getStackTraceString(e));
    }
}
