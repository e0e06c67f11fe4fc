package com.huawei.hwmsdk.enums;

public enum PeripheralSoundDeviceType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private PeripheralSoundDeviceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static PeripheralSoundDeviceType enumOf(int value) {
        for (PeripheralSoundDeviceType e : PeripheralSoundDeviceType.values()) {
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
