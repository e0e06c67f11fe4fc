package com.huawei.hwmsdk.enums;

public enum KickoutReason {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private KickoutReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static KickoutReason enumOf(int value) {
        for (KickoutReason e : KickoutReason.values()) {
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
