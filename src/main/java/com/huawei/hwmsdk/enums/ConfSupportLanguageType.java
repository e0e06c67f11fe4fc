package com.huawei.hwmsdk.enums;

public enum ConfSupportLanguageType {
    SUPPORT_LANGUAGE_TYPE_ORIGIN(0, "support language type origin"),
    SUPPORT_LANGUAGE_TYPE_INVALID(1, "support language type invalid"),
    SUPPORT_LANGUAGE_TYPE_CN(2, "support language type cn"),
    SUPPORT_LANGUAGE_TYPE_EN(3, "support language type en"),
    SUPPORT_LANGUAGE_TYPE_DE(4, "support language type de");

    private int value;
    private String description;

    private ConfSupportLanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfSupportLanguageType enumOf(int value) {
        for (ConfSupportLanguageType e : ConfSupportLanguageType.values()) {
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
