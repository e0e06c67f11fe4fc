package com.huawei.welink.calendar.util.date;

import com.huawei.welink.calendar.data.entity.TimeZoneItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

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

    /**
     * @return 第 index 个时区；越界为 null
     */
    public static synchronized TimeZoneItem getTimeZoneItem(int index) {
        return index >= 0 && index < TIME_ZONES.size() ? TIME_ZONES.get(index) : null;
    }

    public static TimeZone welinkTimeZoneToSystemTimeZone(TimeZoneItem item) {
        return TimeZone.getTimeZone(item.id);
    }

    public static synchronized String[] getTimeZoneDescriptions() {
        String[] descriptions = new String[TIME_ZONES.size()];
        for (int i = 0; i < descriptions.length; i++) {
            descriptions[i] = TIME_ZONES.get(i).description;
        }
        return descriptions;
    }

    /**
     * @param id 时区ID；空为本机时区
     * @return 在列表中的位置；没有为 -1
     */
    public static synchronized int searchTimezoneIndex(String id) {
        String wanted = id == null || id.isEmpty() ? TimeZone.getDefault().getID() : id;
        for (int i = 0; i < TIME_ZONES.size(); i++) {
            if (wanted.equals(TIME_ZONES.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    public static synchronized String getZoneItemDescription(int index) {
        TimeZoneItem item = getTimeZoneItem(index);
        return item == null ? "" : item.description;
    }

    /**
     * @param offsetMinutes 与 UTC 的偏移
     * @return 如 "GMT+08:00"
     */
    public static String formatTimeZone(int offsetMinutes) {
        int minutes = Math.abs(offsetMinutes);
        return String.format(Locale.ROOT, "GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
