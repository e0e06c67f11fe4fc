package com.huawei.hwmsdk.enums;

public enum LowNetWorkType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private LowNetWorkType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LowNetWorkType enumOf(int value) {
        for (LowNetWorkType e : LowNetWorkType.values()) {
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
