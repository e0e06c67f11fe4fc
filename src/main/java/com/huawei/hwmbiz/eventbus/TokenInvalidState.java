package com.huawei.hwmbiz.eventbus;

/**
 * The sign-in token is no longer valid.
 */
public class TokenInvalidState {
}
