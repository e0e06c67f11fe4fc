package com.huawei.hwmsdk.enums;

public enum AudioState {
    UNKNOWN(0, "unknown"),
    AUDIO_STATE_MUTED(1, "microphone muted"),
    AUDIO_STATE_UNMUTED(2, "microphone on");

    private int value;
    private String description;

    private AudioState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudioState enumOf(int value) {
        for (AudioState e : AudioState.values()) {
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
