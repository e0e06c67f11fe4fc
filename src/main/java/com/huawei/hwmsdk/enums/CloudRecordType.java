package com.huawei.hwmsdk.enums;

public enum CloudRecordType {
    CLOUD_RECORD_START(0, "cloud record start"),
    CLOUD_RECORD_STOP(1, "cloud record stop"),
    CLOUD_RECORD_PAUSE(2, "cloud record pause"),
    CLOUD_RECORD_CONTINUE(3, "cloud record continue");

    private int value;
    private String description;

    private CloudRecordType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CloudRecordType enumOf(int value) {
        for (CloudRecordType e : CloudRecordType.values()) {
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
