package com.huawei.hwmsdk.enums;

public enum AccessAddrType {
    GLOBAL_PROXY(0, "global proxy"),
    HTTP_PROXY(1, "http proxy"),
    IM_PROXY(2, "im proxy"),
    OBS_PROXY(3, "obs proxy"),
    REGION_PROXY(4, "region proxy");

    private int value;
    private String description;

    private AccessAddrType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AccessAddrType enumOf(int value) {
        for (AccessAddrType e : AccessAddrType.values()) {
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
