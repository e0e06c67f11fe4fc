package com.huawei.hwmsdk.enums;

public enum VirtualBackgroundMode {
    VIRTUAL_BACKGROUND_MODE_OPEN(0, "virtual background mode open"),
    VIRTUAL_BACKGROUND_MODE_CLOSE(1, "virtual background mode close"),
    VIRTUAL_BACKGROUND_MODE_IMAGE(2, "virtual background mode image");

    private int value;
    private String description;

    private VirtualBackgroundMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VirtualBackgroundMode enumOf(int value) {
        for (VirtualBackgroundMode e : VirtualBackgroundMode.values()) {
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
