package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

/**
 * A channel of the interpretation list: the name shown and the channel's language.
 */
public class LanguageAdapterModel {
    final String str;

    final ConfSupportLanguageType code;

    LanguageAdapterModel(String str, ConfSupportLanguageType code) {
        this.str = str;
        this.code = code;
    }

    public String getStr() {
        return str;
    }
}
