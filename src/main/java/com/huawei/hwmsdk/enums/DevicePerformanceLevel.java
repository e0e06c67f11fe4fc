package com.huawei.hwmsdk.enums;

public enum DevicePerformanceLevel {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private DevicePerformanceLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DevicePerformanceLevel enumOf(int value) {
        for (DevicePerformanceLevel e : DevicePerformanceLevel.values()) {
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
