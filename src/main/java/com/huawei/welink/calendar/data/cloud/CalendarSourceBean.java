package com.huawei.welink.calendar.data.cloud;

/**
 * 日历来源开关：名称与是否打开
 */
public class CalendarSourceBean {
    public String name;

    public boolean checked;
}
