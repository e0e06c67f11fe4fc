package com.huawei.it.hwa.utils;

import android.util.Log;

/**
 * Log of the usage-statistics module.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
