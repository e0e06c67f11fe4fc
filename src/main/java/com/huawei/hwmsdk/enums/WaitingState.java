package com.huawei.hwmsdk.enums;

public enum WaitingState {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private WaitingState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static WaitingState enumOf(int value) {
        for (WaitingState e : WaitingState.values()) {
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
