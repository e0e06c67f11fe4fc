package com.huawei.hwmsdk.enums;

/**
 * Starts or stops the meeting's live broadcast.
 */
public enum CloudLiveType {
    CLOUD_LIVE_START(0, "cloud live start"),
    CLOUD_LIVE_STOP(1, "cloud live stop");

    private final int value;

    private final String description;

    CloudLiveType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
