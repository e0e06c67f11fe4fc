package com.huawei.hwmconf.presentation.model;

/**
 * A language a meeting can be interpreted into: its shown name.
 */
public class LanguageModel {
    private final String languageName;

    public LanguageModel(String code, String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }
}
