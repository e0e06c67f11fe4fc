package com.huawei.works.contact.util;

import android.util.Log;

/** Logs the steps of the contacts module's requests. */
public final class TraceLogger {
    private static final String TAG = "ContactsTrace";

    private TraceLogger() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
