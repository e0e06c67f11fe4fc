package com.huawei.hwmsdk.enums;

/**
 * What the server asks of a client whose SDK version it no longer supports.
 */
public enum DeprecatedSDKPolicy {
    DEPRECATED_SDK_POLICY_NO_PROMPT(0, "no prompt"),
    DEPRECATED_SDK_POLICY_PROMPT(1, "prompt"),
    DEPRECATED_SDK_POLICY_FORCE_ALERT(2, "force alert");

    private final int value;

    private final String description;

    DeprecatedSDKPolicy(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DeprecatedSDKPolicy enumOf(int value) {
        for (DeprecatedSDKPolicy e : DeprecatedSDKPolicy.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
