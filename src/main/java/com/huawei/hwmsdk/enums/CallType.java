package com.huawei.hwmsdk.enums;

public enum CallType {
    VIDEO(0, "video"),
    AUDIO(1, "audio");

    private int value;
    private String description;

    private CallType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CallType enumOf(int value) {
        for (CallType e : CallType.values()) {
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
