package com.huawei.wiz.sdk.util2;

import android.util.Log;

/**
 * The note SDK's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
