package com.huawei.preconfui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads a "yyyy-MM-dd HH:mm" time text.
 */
public final class TimeParser {
    private TimeParser() {
    }

    /**
     * The time in milliseconds, read in the device's zone (or in GMT when useLocalZone is false);
     * 0 for an empty or unreadable text.
     */
    public static long parseToMillis(String text, boolean useLocalZone) {
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        format.setTimeZone(useLocalZone ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
