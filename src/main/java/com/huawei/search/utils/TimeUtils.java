package com.huawei.search.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the search requests carry them, and the starts of the time spans a search may be narrowed to.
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

    public static Date getPastWeekDate() {
        return before(Calendar.DAY_OF_YEAR, 7);
    }

    public static Date getPastMonthDate() {
        return before(Calendar.MONTH, 1);
    }

    public static Date getPastThreeMonthDate() {
        return before(Calendar.MONTH, 3);
    }

    public static Date getPastYearDate() {
        return before(Calendar.YEAR, 1);
    }

    /** Now, less amount of the calendar field. */
    private static Date before(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return calendar.getTime();
    }
}
