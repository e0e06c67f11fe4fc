package com.huawei.hwmsdk.enums;

public enum AudioRouteType {
    AUDIO_ROUTE_DEFAULT(0, "audio route default"),
    AUDIO_ROUTE_SPEAK(1, "audio route speak"),
    AUDIO_ROUTE_RECEIVER(2, "audio route receiver"),
    AUDIO_ROUTE_HEADSET(3, "audio route headset"),
    AUDIO_ROUTE_BLUETOOTH(4, "audio route bluetooth");

    private int value;
    private String description;

    private AudioRouteType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudioRouteType enumOf(int value) {
        for (AudioRouteType e : AudioRouteType.values()) {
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
