package com.huawei.hwmsdk.enums;

public enum SetLanguageChannelType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private SetLanguageChannelType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SetLanguageChannelType enumOf(int value) {
        for (SetLanguageChannelType e : SetLanguageChannelType.values()) {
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
