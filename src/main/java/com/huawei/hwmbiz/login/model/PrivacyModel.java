package com.huawei.hwmbiz.login.model;

/**
 * The privacy statement the user signed; its texts exist in Chinese and English.
 */
public class PrivacyModel {
    public enum LanguageType {
        Chinese("zh-CN"),
        English("en-US");

        private final String language;

        LanguageType(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }
}
