package com.huawei.welink.calendar.data.cloud;

/**
 * 日历设置列表的一行：组标题、名称、取值、是否勾选/打开、是否可点
 */
public class CalendarSettingItem {
    public String title;

    public String label;

    public String value;

    public boolean checked;

    public boolean enabled;
}
