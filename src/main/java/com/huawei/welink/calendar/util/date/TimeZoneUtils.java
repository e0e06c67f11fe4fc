package com.huawei.welink.calendar.util.date;

import com.huawei.welink.calendar.data.entity.TimeZoneItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程可选的时区列表(从服务端取到后保存)
 */
public final class TimeZoneUtils {
    private static final List<TimeZoneItem> TIME_ZONES = new ArrayList<>();

    private TimeZoneUtils() {
    }

    public static synchronized void setTimeZoneList(List<TimeZoneItem> list) {
        TIME_ZONES.clear();
        TIME_ZONES.addAll(list);
    }

    public static synchronized void clearTimeZoneList() {
        TIME_ZONES.clear();
    }
}
