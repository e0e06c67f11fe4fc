package com.huawei.hwmsdk.enums;

public enum DeviceOrient {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private DeviceOrient(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DeviceOrient enumOf(int value) {
        for (DeviceOrient e : DeviceOrient.values()) {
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
