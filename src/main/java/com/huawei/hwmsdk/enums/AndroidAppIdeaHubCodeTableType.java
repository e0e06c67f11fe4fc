package com.huawei.hwmsdk.enums;

public enum AndroidAppIdeaHubCodeTableType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private AndroidAppIdeaHubCodeTableType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AndroidAppIdeaHubCodeTableType enumOf(int value) {
        for (AndroidAppIdeaHubCodeTableType e : AndroidAppIdeaHubCodeTableType.values()) {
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
