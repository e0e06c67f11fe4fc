package com.huawei.hwmbiz.eventbus;

/**
 * The sign-in token is no longer valid; the server's reason, if it gave one.
 */
public class TokenInvalidState {
    private final String tokenError;

    public TokenInvalidState() {
        this(null);
    }

    public TokenInvalidState(String tokenError) {
        this.tokenError = tokenError;
    }

    public String getTokenError() {
        return tokenError;
    }
}
