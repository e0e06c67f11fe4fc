package com.huawei.hwmsdk.enums;

public enum TargetLanguageType {
    SUBTITLE_LANGUAGE_DEFAULT(0, "subtitle language default"),
    SUBTITLE_LANGUAGE_CN(1, "subtitle language cn"),
    SUBTITLE_LANGUAGE_EN(2, "subtitle language en"),
    SUBTITLE_LANGUAGE_GE(3, "subtitle language ge");

    private int value;
    private String description;

    private TargetLanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static TargetLanguageType enumOf(int value) {
        for (TargetLanguageType e : TargetLanguageType.values()) {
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
