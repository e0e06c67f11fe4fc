package com.huawei.preconfui.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The time zones a meeting can be booked in: whole-hour offsets from GMT-12:00 to GMT+14:00.
 */
public final class TimeZoneManager {
    private static final TimeZoneManager INSTANCE = new TimeZoneManager();

    private final List<String> offsets = new ArrayList<>();

    private final List<String> names = new ArrayList<>();

    private TimeZoneManager() {
        for (int hour = -12; hour <= 14; hour++) {
            offsets.add(String.format("GMT%s%02d:00", hour < 0 ? "-" : "+", Math.abs(hour)));
            names.add(zoneName(hour));
        }
    }

    /**
     * The name the platform gives a zone of this offset; none where its zones are named by the offset alone.
     */
    private static String zoneName(int hour) {
        for (String id : TimeZone.getAvailableIDs(hour * 3600000)) {
            String name = TimeZone.getTimeZone(id).getDisplayName(false, TimeZone.LONG);
            if (!name.startsWith("GMT")) {
                return name;
            }
        }
        return "";
    }

    public static TimeZoneManager getInstance() {
        return INSTANCE;
    }

    public String getGmtOffset(int index) {
        return offsets.get(index >= 0 && index < offsets.size() ? index : getDefaultIndex());
    }

    public int getTimeZoneIndex() {
        return getDefaultIndex();
    }

    public String getTimeZoneName(int index) {
        return getGmtOffset(index);
    }

    public List<String> getTimeZoneNames() {
        return names;
    }

    public List<String> getDisplayNames() {
        return names;
    }

    /**
     * The zone of the device, rounded down to the hour.
     */
    public int getDefaultIndex() {
        int hours = Math.floorDiv(TimeZone.getDefault().getOffset(System.currentTimeMillis()), 3600000);
        return hours + 12;
    }
}
