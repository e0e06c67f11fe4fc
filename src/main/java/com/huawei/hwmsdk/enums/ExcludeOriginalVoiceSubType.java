package com.huawei.hwmsdk.enums;

public enum ExcludeOriginalVoiceSubType {
    EXCLUDE_ORIGINAL_BY_WORKING_STATE(0, "exclude original by working state"),
    EXCLUDE_ORIGINAL_ALWAYS_LAN_CHANNEL(1, "exclude original always lan channel");

    private int value;
    private String description;

    private ExcludeOriginalVoiceSubType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ExcludeOriginalVoiceSubType enumOf(int value) {
        for (ExcludeOriginalVoiceSubType e : ExcludeOriginalVoiceSubType.values()) {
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
