package com.huawei.hwmbiz.eventbus;

/**
 * Posted once the signed-out account's data is cleared.
 */
public class LogoutState {
}
