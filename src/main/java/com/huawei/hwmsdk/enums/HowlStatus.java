package com.huawei.hwmsdk.enums;

public enum HowlStatus {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private HowlStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static HowlStatus enumOf(int value) {
        for (HowlStatus e : HowlStatus.values()) {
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
