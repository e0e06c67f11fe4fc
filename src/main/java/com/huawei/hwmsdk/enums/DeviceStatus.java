package com.huawei.hwmsdk.enums;

public enum DeviceStatus {
    DEVICE_OFF(0, "device off"),
    DEVICE_ON(1, "device on");

    private int value;
    private String description;

    private DeviceStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DeviceStatus enumOf(int value) {
        for (DeviceStatus e : DeviceStatus.values()) {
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
