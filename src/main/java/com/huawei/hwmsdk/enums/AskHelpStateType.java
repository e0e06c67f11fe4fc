package com.huawei.hwmsdk.enums;

public enum AskHelpStateType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private AskHelpStateType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AskHelpStateType enumOf(int value) {
        for (AskHelpStateType e : AskHelpStateType.values()) {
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
