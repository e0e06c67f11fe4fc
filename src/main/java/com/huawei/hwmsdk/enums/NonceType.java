package com.huawei.hwmsdk.enums;

/**
 * What a one-time sign-in nonce is asked for: the meeting's vote page.
 */
public enum NonceType {
    QUERY_NONCE_VOTE(0, "query nonce vote");

    private final int value;

    private final String description;

    NonceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
