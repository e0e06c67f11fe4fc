package com.huawei.welink.calendar.data.cloud;

/**
 * 订阅日历的类型
 */
public enum SubscriptionTypeEnum {
    BASIC(1);

    private final int value;

    SubscriptionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
