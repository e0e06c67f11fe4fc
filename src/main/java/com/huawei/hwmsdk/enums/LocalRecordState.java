package com.huawei.hwmsdk.enums;

public enum LocalRecordState {
    LOCAL_RECORD_RUNNING(0, "local record running");

    private int value;
    private String description;

    private LocalRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LocalRecordState enumOf(int value) {
        for (LocalRecordState e : LocalRecordState.values()) {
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
