package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.enums.KickoutReason;

/**
 * The account was signed out by the server (signed in elsewhere, or removed).
 */
public class KickOutState {
    private final String message;

    private final KickoutReason reason;

    public KickOutState(String message, KickoutReason reason) {
        this.message = message;
        this.reason = reason;
    }

    public String getMessage() {
        return message;
    }

    public KickoutReason getReason() {
        return reason;
    }
}
