package com.huawei.it.hwa.utils;

import android.util.Log;

/**
 * Debug log of the usage-statistics module.
 */
public final class HwaLog {
    private HwaLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
