package com.huawei.hwmsdk.enums;

public enum ServerDomainStrategyMode {
    SERVER_DOMAIN_STRATEGY_MODE_DOMAIN(0, "server domain strategy mode domain"),
    SERVER_DOMAIN_STRATEGY_MODE_IP(1, "server domain strategy mode ip");

    private int value;
    private String description;

    private ServerDomainStrategyMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ServerDomainStrategyMode enumOf(int value) {
        for (ServerDomainStrategyMode e : ServerDomainStrategyMode.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
