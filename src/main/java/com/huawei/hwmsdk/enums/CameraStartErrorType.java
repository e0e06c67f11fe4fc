package com.huawei.hwmsdk.enums;

public enum CameraStartErrorType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private CameraStartErrorType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CameraStartErrorType enumOf(int value) {
        for (CameraStartErrorType e : CameraStartErrorType.values()) {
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
