package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

public class ConfLanguageChannelInfo {
    private ConfSupportLanguageType languageCode;

    public ConfSupportLanguageType getLanguageCode() {
        return languageCode;
    }

    public ConfLanguageChannelInfo setLanguageCode(ConfSupportLanguageType languageCode) {
        this.languageCode = languageCode;
        return this;
    }
}
