package com.huawei.preconfui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formatting of meeting times.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * Formats a time in milliseconds with the pattern, in the device's time zone.
     */
    public static String formatTime(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The time as "yyyy-MM-dd HH:mm" in the zone.
     */
    public static String formatInTimeZone(Date date, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        format.setTimeZone(zone);
        return format.format(date);
    }

    /**
     * The text in the pattern read in the device's zone; null when it does not match.
     */
    public static Date parse(String text, String pattern) {
        return parseInTimeZone(text, pattern, TimeZone.getDefault());
    }

    public static Date parseInTimeZone(String text, String pattern, TimeZone zone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setTimeZone(zone);
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isSameDay(Date first, Date second) {
        return formatDate(first, "yyyyMMdd").equals(formatDate(second, "yyyyMMdd"));
    }

    public static long minutesBetween(Date from, Date to) {
        return (to.getTime() - from.getTime()) / 60000L;
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }

    /**
     * The next full half hour from now.
     */
    public static Date getDefaultStartTime() {
        long halfHour = 30 * 60000L;
        return new Date((System.currentTimeMillis() / halfHour + 1) * halfHour);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static Date parseDateInZone(String text, String pattern, TimeZone zone) {
        return parseInTimeZone(text, pattern, zone);
    }

    public static String toGmtTime(Date date, TimeZone zone) {
        return formatInTimeZone(date, zone);
    }

    /**
     * The text in the pattern, read and written back in it ("" when it does not match).
     */
    public static String parseDateTime(String text, String pattern) {
        return formatDate(parse(text, pattern), pattern);
    }

    public static long toMillis(String text, String pattern) {
        Date date = parse(text, pattern);
        return date == null ? 0L : date.getTime();
    }

    /**
     * A length in seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static Date now() {
        return new Date();
    }

    public static long parseTimeMillis(long millis) {
        return millis;
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
