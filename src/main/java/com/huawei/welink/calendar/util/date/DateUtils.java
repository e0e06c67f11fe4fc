package com.huawei.welink.calendar.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日历服务端时间("yyyy-MM-dd'T'HH:mm[:ss]")的解析
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * @param time 时间文本
     * @param timeZoneId 时区
     * @return 时间；无法解析为 null
     */
    public static Date parseDate(String time, String timeZoneId) {
        if (time == null) {
            return null;
        }
        String pattern = time.length() == 10 ? "yyyy-MM-dd" : time.length() == 16 ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        try {
            // 日期与时间之间为 T 或空格(formatEventTime)
            return format.parse(time.replace(' ', 'T'));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 本地时区的服务端时间
     */
    public static Date parseDate(String time) {
        return parseDate(time, TimeZone.getDefault().getID());
    }

    /**
     * @param pattern 时间格式
     * @return 时间；无法解析为 null
     */
    public static Date parseDate(String time, String pattern, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date toDate(String time, String timeZoneId) {
        return parseDate(time, timeZoneId);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    /**
     * 团队日历服务端时间，本地时区
     */
    public static String formatTeamTime(Date date) {
        return formatDate(date, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * 日程时间(订阅详情)，本地时区
     */
    public static String formatEventTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }
}
