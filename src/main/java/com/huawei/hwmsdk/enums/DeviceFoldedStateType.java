package com.huawei.hwmsdk.enums;

public enum DeviceFoldedStateType {
    DEVICE_FOLDED_STATE_UNFOLDED(0, "device folded state unfolded"),
    DEVICE_FOLDED_STATE_FOLDED(1, "device folded state folded");

    private int value;
    private String description;

    private DeviceFoldedStateType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DeviceFoldedStateType enumOf(int value) {
        for (DeviceFoldedStateType e : DeviceFoldedStateType.values()) {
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
