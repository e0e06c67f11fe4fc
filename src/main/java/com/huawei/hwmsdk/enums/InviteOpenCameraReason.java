package com.huawei.hwmsdk.enums;

public enum InviteOpenCameraReason {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private InviteOpenCameraReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static InviteOpenCameraReason enumOf(int value) {
        for (InviteOpenCameraReason e : InviteOpenCameraReason.values()) {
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
