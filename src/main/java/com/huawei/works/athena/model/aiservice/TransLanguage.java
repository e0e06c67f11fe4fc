package com.huawei.works.athena.model.aiservice;

/**
 * A language the translation knows: its code and its Chinese and English names.
 */
public class TransLanguage {
    private String languageCode;
    private String languageName;
    private String languageNameEn;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageNameEn() {
        return languageNameEn;
    }

    public void setLanguageNameEn(String languageNameEn) {
        this.languageNameEn = languageNameEn;
    }
}
