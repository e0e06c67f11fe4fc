package com.huawei.it.w3m.core.utility;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the pages send and get them: "yyyy-MM-dd H:m" text and milliseconds.
 */
public final class DateUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd H:m";

    private DateUtils() {
    }

    /**
     * The day of this time, "yyyy-MM-dd".
     */
    public static String getDateString(long millis) {
        return new SimpleDateFormat(DATE, Locale.ROOT).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd H:m" (hour and minute may have one digit) in milliseconds.
     */
    public static long parseTime(String dateTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.ROOT);
        format.setLenient(false);
        return format.parse(dateTime).getTime();
    }

    /**
     * The time in the page's format (a SimpleDateFormat pattern); "yyyy-MM-dd HH:mm" when it gives none.
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm" : pattern, Locale.ROOT).format(new Date(millis));
    }
}
