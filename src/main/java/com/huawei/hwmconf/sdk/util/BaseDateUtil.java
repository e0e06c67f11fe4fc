package com.huawei.hwmconf.sdk.util;

import java.util.Locale;

/**
 * Durations as the meeting screen shows them.
 */
public final class BaseDateUtil {
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 3600;

    private BaseDateUtil() {
    }

    /**
     * A duration in seconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String formatTimeFString(long seconds) {
        long value = Math.max(0, seconds);
        long hours = value / SECONDS_PER_HOUR;
        long minutes = value % SECONDS_PER_HOUR / SECONDS_PER_MINUTE;
        long secs = value % SECONDS_PER_MINUTE;
        return hours > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs)
            : String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
