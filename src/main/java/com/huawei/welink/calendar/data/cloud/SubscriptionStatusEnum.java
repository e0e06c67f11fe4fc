package com.huawei.welink.calendar.data.cloud;

/**
 * 订阅状态：ALLOW 已订阅；PUBLIC 全员订阅(人数为 0 时不可取消)；其余为未订阅
 */
public enum SubscriptionStatusEnum {
    ALLOW("allow"),
    PUBLIC("public");

    private final String value;

    SubscriptionStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
