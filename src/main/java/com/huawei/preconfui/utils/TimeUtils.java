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

    /**
     * The minutes between two times, at most the limit (0: no limit).
     */
    public static int calcDuration(long start, long end, int limit) {
        int minutes = toDurationMinutes(end - start);
        return limit > 0 ? Math.min(minutes, limit) : minutes;
    }

    /**
     * Midnight of today, local time, in ms.
     */
    public static long getTodayStartTime() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.set(java.util.Calendar.MINUTE, 0);
        today.set(java.util.Calendar.SECOND, 0);
        today.set(java.util.Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    public static int toDurationMinutes(long millis) {
        return (int) (millis / 60000L);
    }
}
