package com.huawei.hwmsdk.enums;

public enum CloudRecordState {
    CLOUD_RECORD_STOPPED(0, "cloud record stopped"),
    CLOUD_RECORD_RUNNING(1, "cloud record running"),
    CLOUD_RECORD_SUSPEND(2, "cloud record suspend");

    private int value;
    private String description;

    private CloudRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CloudRecordState enumOf(int value) {
        for (CloudRecordState e : CloudRecordState.values()) {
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
