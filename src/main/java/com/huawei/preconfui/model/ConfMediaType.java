package com.huawei.preconfui.model;

/**
 * Media of a meeting, with the server's confType value: "0" audio, "1" video, "2" offline.
 */
public enum ConfMediaType {
    CONF_MEDIA_AUDIO("0"),
    CONF_MEDIA_VIDEO("1"),
    CONF_MEDIA_OFFLINE("2");

    private final String value;

    ConfMediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
