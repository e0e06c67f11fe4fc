package com.huawei.welink.calendar.data.cloud;

/**
 * 基础日历的分类
 */
public enum SubscriptionTypeBasicEnum {
    SOLAR_TERMS(1);

    private final int value;

    SubscriptionTypeBasicEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
