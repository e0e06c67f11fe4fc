package com.huawei.hwmsdk.enums;

public enum AudioState {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private AudioState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudioState enumOf(int value) {
        for (AudioState e : AudioState.values()) {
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
