package com.huawei.welink.calendar.data.entity;

/**
 * 可选时区：ID、与 UTC 的偏移(分钟)和显示的描述
 */
public class TimeZoneItem {
    public String id;

    public int offsetMinutes;

    public String description;
}
