package com.huawei.hwmsdk.enums;

public enum ParticipantCameraState {
    UNKNOWN(0, "unknown"),
    CAMERA_STATE_CLOSED(1, "camera closed"),
    CAMERA_STATE_OPENED(2, "camera opened");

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
