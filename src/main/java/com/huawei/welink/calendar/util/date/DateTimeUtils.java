package com.huawei.welink.calendar.util.date;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期的计算
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /**
     * @return 当天零点(毫秒，本地时区)
     */
    public static Long getDayStart(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
