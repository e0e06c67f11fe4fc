package com.huawei.hwmsdk.enums;

public enum AudienceLayoutType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private AudienceLayoutType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudienceLayoutType enumOf(int value) {
        for (AudienceLayoutType e : AudienceLayoutType.values()) {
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
