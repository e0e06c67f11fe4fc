package com.huawei.hwmsdk.enums;

public enum SharingStopReason {
    TOKEN_SNATCHED(0, "token snatched"),
    NETWORK_ERROR(1, "network error");

    private int value;
    private String description;

    private SharingStopReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SharingStopReason enumOf(int value) {
        for (SharingStopReason e : SharingStopReason.values()) {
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
