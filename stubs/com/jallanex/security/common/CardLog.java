package com.jallanex.security.common;

import android.util.Log;

/**
 * Stands in for the secure TF card SDK's log: entries go to the Android log.
 */
public final class CardLog {
    private static final String TAG = "CardSdk";

    private CardLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
