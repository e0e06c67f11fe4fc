package com.huawei.preconfui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates around the current time.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The time of the text in the pattern, in ms.
     */
    public static long parseTime(String pattern, String text) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
    }

    public static int toDurationMinutes(long millis) {
        return (int) (millis / 60000L);
    }
}
