package com.huawei.welink.calendar.data.entity;

/**
 * 选定工作日历国家后发出的事件
 */
public class HRHolidayCalendarSelectParam {
    public String countryCode;

    public HRHolidayCalendarSelectParam(String countryCode) {
        this.countryCode = countryCode;
    }
}
