package com.huawei.hwmsdk.model.result;

public class ConfLanguageChannelInfo {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public ConfLanguageChannelInfo setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }
}
