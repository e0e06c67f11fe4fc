package com.huawei.hwmsdk.enums;

public enum PncType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private PncType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static PncType enumOf(int value) {
        for (PncType e : PncType.values()) {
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
