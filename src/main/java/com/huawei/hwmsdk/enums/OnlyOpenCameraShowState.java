package com.huawei.hwmsdk.enums;

public enum OnlyOpenCameraShowState {
    ONLY_OPEN_CAMERA_FORCE(0, "only open camera force"),
    ONLY_OPEN_CAMERA_NOT(1, "only open camera not"),
    ONLY_OPEN_CAMERA_FALSE(2, "only open camera false");

    private int value;
    private String description;

    private OnlyOpenCameraShowState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static OnlyOpenCameraShowState enumOf(int value) {
        for (OnlyOpenCameraShowState e : OnlyOpenCameraShowState.values()) {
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
