package com.huawei.welink.calendar.data.cloud;

/**
 * 日历首页的视图：日、三日、月
 */
public enum CalendarViewTypeEnum {
    DAY,
    THREEDAY,
    MONTH;

    /**
     * @return 1 日，2 三日，3 月
     */
    public int getValue() {
        return ordinal() + 1;
    }
}
