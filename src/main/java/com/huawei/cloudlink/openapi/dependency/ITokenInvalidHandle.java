package com.huawei.cloudlink.openapi.dependency;

import com.huawei.hwmbiz.eventbus.TokenInvalidState;

/**
 * What the host app does when the sign-in token is no longer valid.
 */
public interface ITokenInvalidHandle {
    void onTokenInvalid(TokenInvalidState state);
}
