package com.huawei.hwmsdk.enums;

public enum ConfMediaType {
    CONF_MEDIA_VIDEO(0, "conf media video"),
    CONF_MEDIA_AUDIO(1, "conf media audio"),
    CONF_MEDIA_OFFLINE(2, "conf media offline");

    private int value;
    private String description;

    private ConfMediaType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfMediaType enumOf(int value) {
        for (ConfMediaType e : ConfMediaType.values()) {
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
