package com.huawei.hwmsdk.enums;

public enum VideoQualityType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private VideoQualityType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VideoQualityType enumOf(int value) {
        for (VideoQualityType e : VideoQualityType.values()) {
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
