package com.huawei.hwmconf.sdk.util.timezone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time zones a meeting can be held in, by list position; the SDK's id of a zone is its position + 1.
 */
public class TimeZoneUtil {
    private static final TimeZoneUtil INSTANCE = new TimeZoneUtil();

    private final List<String> timeZoneIds = Arrays.asList(TimeZone.getAvailableIDs());

    public static TimeZoneUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The position of the device's time zone, 0 when the list has not that zone.
     */
    public int getDefaultTimeZonePos() {
        return Math.max(0, timeZoneIds.indexOf(TimeZone.getDefault().getID()));
    }

    public int getTimeZoneIdByPos(int pos) {
        return pos + 1;
    }

    /**
     * The zones' names as the time-zone list shows them, in its order, e.g. "(GMT+08:00) Asia/Shanghai".
     */
    public List<String> getTimezoneNames() {
        List<String> names = new ArrayList<>();
        for (int pos = 0; pos < timeZoneIds.size(); pos++) {
            names.add(getTimeZoneNameByPos(pos));
        }
        return names;
    }

    public String getTimeZoneNameByPos(int pos) {
        int minutes = TimeZone.getTimeZone(getTimeZoneByPos(pos)).getRawOffset() / 60000;
        return String.format(Locale.ROOT, "(GMT%s%02d:%02d) %s", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60,
                Math.abs(minutes) % 60, getTimeZoneByPos(pos));
    }

    /**
     * The zone's id, e.g. "Asia/Shanghai".
     */
    public String getTimeZoneByPos(int pos) {
        return timeZoneIds.get(pos);
    }
}
