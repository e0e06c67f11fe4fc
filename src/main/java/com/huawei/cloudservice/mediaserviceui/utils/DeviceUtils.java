package com.huawei.cloudservice.mediaserviceui.utils;

import android.app.PendingIntent;
import android.os.Build;

/**
 * What the device's Android version allows.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether an activity can show itself over the lock screen (Android 8.1 and later).
     */
    public static boolean supportShowWhenLocked() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /**
     * The flags of a pending intent that reopens a screen: immutable, as Android 12 requires.
     */
    public static int getPendingIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    public static int getPendingIntentFlag() {
        return getPendingIntentFlags();
    }
}
