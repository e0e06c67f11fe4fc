package com.huawei.works.wirelessdisplay.util;

import android.app.PendingIntent;

/**
 * Flags of the notification's pending intent: immutable, as Android 12 and later require.
 */
public final class PendingIntentUtils {
    private PendingIntentUtils() {
    }

    public static int getFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }
}
