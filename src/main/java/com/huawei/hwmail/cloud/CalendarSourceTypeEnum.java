package com.huawei.hwmail.cloud;

/**
 * 日程来源，存于 EVENTS.EX_DATA4
 */
public enum CalendarSourceTypeEnum {
    WELINK_CALENDAR("0"),
    OUTLOOK_CALENDAR("1"),
    SHARE_CALENDAR("2"),
    SUBSCRIPTION_CALENDAR("3");

    private final String value;

    CalendarSourceTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
