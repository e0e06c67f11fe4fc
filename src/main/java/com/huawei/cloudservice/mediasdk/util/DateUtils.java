/*
 * Formats timestamps and durations as display strings. Chinese or English patterns are chosen by
 * comparing LocaleUtils.getLanguage() with "zh". formatRelative sorts a time into another year,
 * yesterday, earlier this year, or today or later, and passes it to formatDateTime or
 * formatDayTime.
 */
package com.huawei.cloudservice.mediasdk.util;

import android.content.Context;

import com.huawei.it.w3m.core.utility.LocaleUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 格式化日期
     *
     * @param time time
     * @param dateTime dateTime
     * @return 格式化后的日期
     */
    public static String formatDayTime(long time, int dateTime) {
        // dateTime is read as a day difference: 1 gives a localized "yesterday" prefix plus HH:mm;
        // above 1 gives month, day and time; zero or negative gives HH:mm alone.
        String mDateTime;
        SimpleDateFormat sdf;
        // For example, 5 goes to "MM/dd HH:mm" in English, while 0 or -3 goes to plain "HH:mm".
        if (0 < dateTime) {
            if (1 == dateTime) {
                sdf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
                if ("zh".equalsIgnoreCase(LocaleUtils.getLanguage())) {
                    mDateTime = "昨天 " + sdf.format(time);
                } else {
                    mDateTime = "yesterday " + sdf.format(time);
                }
            } else {
                if ("zh".equalsIgnoreCase(LocaleUtils.getLanguage())) {
                    sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE);
                } else {
                    sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.ENGLISH);
                }
                mDateTime = sdf.format(time);
            }
        } else {
            sdf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            mDateTime = sdf.format(time);
        }
        return mDateTime;
    }

    /**
     * 格式化日期
     *
     * @param time time
     * @return 格式化后的日期
     */
    public static String formatRelative(long time) {
        // One Calendar is reused. Today's year and day of year are read first, then the same
        // object is moved to the given time, so the reads must stay in this order.
        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        nowCalendar.setTimeInMillis(time);
        int timeYear = nowCalendar.get(Calendar.YEAR);
        // Year is compared before day of year. On 1 January, a time on 31 December therefore shows
        // a full dated form, not "yesterday".
        if (nowYear != timeYear) {
            return formatDateTime(time, true);
        }
        // Example: today is day 100. Day 99 gives 1 and shows "yesterday"; day 90 gives 10 and
        // shows month and day. A later time in the same year gives a negative value and shows time
        // only.
        int dayDifference = nowDay - nowCalendar.get(Calendar.DAY_OF_YEAR);
        return formatDayTime(time, dayDifference);
    }

    /**
     * 格式化日期
     *
     * @param time time
     * @param year year
     * @return 格式化后的日期
     */
    public static String formatDateTime(long time, boolean year) {
        String sdfStr;
        SimpleDateFormat sdf;
        if ("zh".equalsIgnoreCase(LocaleUtils.getLanguage())) {
            if (year) {
                sdfStr = "yyyy年MM月dd日 HH:mm";
            } else {
                sdfStr = "MM月dd日 HH:mm";
            }
            sdf = new SimpleDateFormat(sdfStr, Locale.CHINESE);

        } else {
            if (year) {
                sdfStr = "yyyy/MM/dd HH:mm";
            } else {
                sdfStr = "MM/dd HH:mm";
            }
            sdf = new SimpleDateFormat(sdfStr, Locale.ENGLISH);
        }
        return sdf.format(time);
    }


    private static String formatWithPattern(long time, String pattern) {
        // The patterns used here are all numeric, so Locale.CHINA affects only the calendar rules,
        // not the text.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        return formatter.format(new Date(time));
    }

    /**
     * 格式化日期
     *
     * @param time    time
     * @param dayTime dayTime
     * @return 格式化后的日期
     */
    public static String formatFullDate(long time, boolean dayTime) {
        return formatWithPattern(time, getPattern(dayTime));
    }

    private static String getPattern(boolean dayTime) {
        if (dayTime) {
            return "yyyy/MM/dd HH:mm";
        } else {
            return  "yyyy/MM/dd";
        }
    }

    /**
     * 格式化时长
     *
     * @param second  second
     * @param context context
     * @return 格式化后的时长
     */
    public static String formatDuration(long second, Context context) {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so the result is
        // "01:02:05". Hours are not wrapped, so 90000 gives "25:00:00".
        long hour = second / 3600;
        long min = (second % 3600) / 60;
        long sec = second % 60;
        return String.format(Locale.getDefault(),"%02d:%02d:%02d", hour, min, sec);
    }
}
