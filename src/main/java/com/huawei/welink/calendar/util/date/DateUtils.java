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
        String pattern = time.length() == 16 ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
