package com.huawei.hwmsdk.enums;

public enum VideoCaptureType {
    CAPTURE_TYPE_TEXTURE(0, "capture type texture"),
    CAPTURE_TYPE_ENCODED_STREAM(1, "capture type encoded stream"),
    CAPTURE_TYPE_IMAGE_RENDER(2, "capture type image render");

    private int value;
    private String description;

    private VideoCaptureType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VideoCaptureType enumOf(int value) {
        for (VideoCaptureType e : VideoCaptureType.values()) {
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
