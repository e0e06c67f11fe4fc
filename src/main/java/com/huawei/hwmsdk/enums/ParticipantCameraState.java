package com.huawei.hwmsdk.enums;

public enum ParticipantCameraState {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ParticipantCameraState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ParticipantCameraState enumOf(int value) {
        for (ParticipantCameraState e : ParticipantCameraState.values()) {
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
