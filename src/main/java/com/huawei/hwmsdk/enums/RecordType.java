package com.huawei.hwmsdk.enums;

public enum RecordType {
    RECORD_TYPE_LOCAL(0, "record type local"),
    RECORD_TYPE_CLOUD(1, "record type cloud");

    private int value;
    private String description;

    private RecordType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static RecordType enumOf(int value) {
        for (RecordType e : RecordType.values()) {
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
