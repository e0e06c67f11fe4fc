package com.huawei.works.videolive.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the live pages show them.
 */
public class TimeUtil {
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** "2026-12-18 20:00". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** "2026-12-18 20:00 - 21:00" (the end's date only when it is another day); "" without a start. */
    public static String formatTimeRange(long start, long end) {
        if (start <= 0) {
            return "";
        }
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String from = full.format(new Date(start));
        if (end <= 0) {
            return from;
        }
        String to = full.format(new Date(end));
        return from + " - " + (to.substring(0, 10).equals(from.substring(0, 10)) ? to.substring(11) : to);
    }
}
