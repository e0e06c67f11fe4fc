package com.huawei.hwmbiz.login.model;

/**
 * Which statement a signed version belongs to.
 */
public enum PrivacyType {
    MOBILE_PRIVACY_STATEMENT
}
