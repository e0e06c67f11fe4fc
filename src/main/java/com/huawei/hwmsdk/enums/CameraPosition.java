package com.huawei.hwmsdk.enums;

/**
 * Which camera the device manager is using; the values are Android's camera facings.
 */
public enum CameraPosition {
    CAMERA_POSITION_BACK(0),
    CAMERA_POSITION_FRONT(1);

    private final int value;

    CameraPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
