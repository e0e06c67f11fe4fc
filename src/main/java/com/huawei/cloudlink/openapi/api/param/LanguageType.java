package com.huawei.cloudlink.openapi.api.param;

/**
 * Language of the meeting screens: Chinese, English, or one the host names.
 */
public enum LanguageType {
    LANGUAGE_TYPE_CN_ZH,
    LANGUAGE_TYPE_EN,
    LANGUAGE_TYPE_CUSTOMIZED
}
