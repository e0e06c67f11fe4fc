package com.huawei.works.welive.common;

import android.util.Log;

/**
 * Log of WeLive under the tag "WeLive".
 */
public final class LogUtil {
    private static final String TAG = "WeLive";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
