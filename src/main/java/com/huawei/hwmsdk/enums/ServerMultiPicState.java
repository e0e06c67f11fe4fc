package com.huawei.hwmsdk.enums;

public enum ServerMultiPicState {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ServerMultiPicState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ServerMultiPicState enumOf(int value) {
        for (ServerMultiPicState e : ServerMultiPicState.values()) {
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
