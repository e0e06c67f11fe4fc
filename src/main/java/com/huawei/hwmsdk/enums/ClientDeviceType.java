package com.huawei.hwmsdk.enums;

public enum ClientDeviceType {
    CLIENT_DEVICE_OTHER(0, "client device other"),
    CLIENT_DEVICE_UNKNOWN(1, "client device unknown");

    private int value;
    private String description;

    private ClientDeviceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ClientDeviceType enumOf(int value) {
        for (ClientDeviceType e : ClientDeviceType.values()) {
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
