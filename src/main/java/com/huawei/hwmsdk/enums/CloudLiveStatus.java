package com.huawei.hwmsdk.enums;

public enum CloudLiveStatus {
    CLOUD_LIVE_RUNNING(0, "cloud live running");

    private int value;
    private String description;

    private CloudLiveStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CloudLiveStatus enumOf(int value) {
        for (CloudLiveStatus e : CloudLiveStatus.values()) {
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
