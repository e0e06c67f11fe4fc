package com.huawei.hwmsdk.enums;

/**
 * What the server asks of a client running a deprecated SDK: no notice, or a notice it must show.
 */
public enum DeprecatedSDKPolicy {
    DEPRECATED_SDK_POLICY_NO_PROMPT,
    DEPRECATED_SDK_POLICY_FORCE_ALERT
}
