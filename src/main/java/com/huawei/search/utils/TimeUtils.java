package com.huawei.search.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the search requests carry them.
 */
public class TimeUtils {
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(time));
    }

    /** A time given in milliseconds (as text) as "yyyy-MM-dd HH:mm"; other text is shown as it is. */
    public static String formatDateTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
