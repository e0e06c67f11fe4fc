package com.huawei.preconfui.utils;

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
}
