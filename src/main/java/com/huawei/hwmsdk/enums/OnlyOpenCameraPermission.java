package com.huawei.hwmsdk.enums;

public enum OnlyOpenCameraPermission {
    ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF(0, "only open camera apply forbidden for self"),
    ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF(1, "only open camera apply allowed for self"),
    ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL(2, "only open camera apply force for all");

    private int value;
    private String description;

    private OnlyOpenCameraPermission(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static OnlyOpenCameraPermission enumOf(int value) {
        for (OnlyOpenCameraPermission e : OnlyOpenCameraPermission.values()) {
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
