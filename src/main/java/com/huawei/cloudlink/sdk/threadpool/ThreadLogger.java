package com.huawei.cloudlink.sdk.threadpool;

import com.huawei.hwmlogger.HCLog;

/**
 * The thread pool's log: its watch dogs' warnings and task traces go to the SDK's log.
 */
public final class ThreadLogger {
    private static final String TAG = "CloudLinkThreadPool";

    private ThreadLogger() {
    }

    public static void e(String msg) {
        HCLog.error(TAG, msg);
    }

    public static void i(String msg) {
        HCLog.info(TAG, msg);
    }
}
