package com.huawei.hwmconf.sdk.util.timezone;

import java.util.Arrays;
import java.util.List;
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
}
