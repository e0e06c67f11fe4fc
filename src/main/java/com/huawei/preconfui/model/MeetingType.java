package com.huawei.preconfui.model;

/**
 * The kinds of meetings by media type value ("0" audio, "1" video, "2" offline), as reports name
 * them.
 */
public enum MeetingType {
    AUDIO("0", "audio"),
    VIDEO("1", "video"),
    OFFLINE("2", "offline");

    private final String value;

    private final String description;

    MeetingType(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public static MeetingType enumOf(String value) {
        for (MeetingType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return VIDEO;
    }

    public String getDescription() {
        return description;
    }
}
