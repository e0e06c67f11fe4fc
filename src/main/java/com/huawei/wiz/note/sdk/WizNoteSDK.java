package com.huawei.wiz.note.sdk;

import android.util.Log;

/**
 * The note module's entry: its log of what went wrong where.
 */
public final class WizNoteSDK {
    private WizNoteSDK() {
    }

    public static void logMessage(String message, String where) {
        Log.w("WizNote", where + ": " + message);
    }
}
