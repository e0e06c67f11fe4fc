package com.huawei.preconfui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of meeting times.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * Formats a time in milliseconds with the pattern, in the device's time zone.
     */
    public static long parseTimeMillis(long millis) {
        return millis;
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
