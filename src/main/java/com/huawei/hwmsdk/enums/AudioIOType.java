package com.huawei.hwmsdk.enums;

public enum AudioIOType {
    AUDIO_IO_TYPE_DUPLEX(0, "audio io type duplex"),
    AUDIO_IO_TYPE_INPUT(1, "audio io type input");

    private int value;
    private String description;

    private AudioIOType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudioIOType enumOf(int value) {
        for (AudioIOType e : AudioIOType.values()) {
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
