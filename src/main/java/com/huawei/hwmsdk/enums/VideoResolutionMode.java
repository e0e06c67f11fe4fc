package com.huawei.hwmsdk.enums;

public enum VideoResolutionMode {
    VIDEO_RESOLUTION_MODE_180(0, "video resolution mode 180"),
    VIDEO_RESOLUTION_MODE_720(1, "video resolution mode 720"),
    VIDEO_RESOLUTION_MODE_360(2, "video resolution mode 360");

    private int value;
    private String description;

    private VideoResolutionMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VideoResolutionMode enumOf(int value) {
        for (VideoResolutionMode e : VideoResolutionMode.values()) {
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
