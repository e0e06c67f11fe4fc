package com.huawei.hwmsdk.enums;

public enum ConfPromptLanguageType {
    CONF_PROMPT_LANGUAGE_ZH_CN(0, "conf prompt language zh cn"),
    CONF_PROMPT_LANGUAGE_EN_US(1, "conf prompt language en us");

    private int value;
    private String description;

    private ConfPromptLanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfPromptLanguageType enumOf(int value) {
        for (ConfPromptLanguageType e : ConfPromptLanguageType.values()) {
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
