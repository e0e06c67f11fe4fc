package com.huawei.hwmsdk.enums;

public enum IncludeOriginalVoiceType {
    INCLUDE_ORIGINAL_VOICE_NO(0, "include original voice no"),
    INCLUDE_ORIGINAL_VOICE_YES(1, "include original voice yes"),
    INCLUDE_ORIGINAL_VOICE_INVALID(2, "include original voice invalid");

    private int value;
    private String description;

    private IncludeOriginalVoiceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static IncludeOriginalVoiceType enumOf(int value) {
        for (IncludeOriginalVoiceType e : IncludeOriginalVoiceType.values()) {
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
