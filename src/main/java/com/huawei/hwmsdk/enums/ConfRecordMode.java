package com.huawei.hwmsdk.enums;

public enum ConfRecordMode {
    CONF_RECORD_RECORD(0, "conf record record"),
    CONF_RECORD_DISABLE(1, "conf record disable"),
    CONF_RECORD_LIVE(2, "conf record live");

    private int value;
    private String description;

    private ConfRecordMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfRecordMode enumOf(int value) {
        for (ConfRecordMode e : ConfRecordMode.values()) {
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
