package com.huawei.hwmsdk.enums;

public enum ArAssistState {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ArAssistState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ArAssistState enumOf(int value) {
        for (ArAssistState e : ArAssistState.values()) {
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
