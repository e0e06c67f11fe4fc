package com.huawei.hwmsdk.enums;

public enum ConfModeType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ConfModeType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfModeType enumOf(int value) {
        for (ConfModeType e : ConfModeType.values()) {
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
