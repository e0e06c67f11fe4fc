package com.huawei.hwmbiz.eventbus;

/**
 * The account is locked (too many failed sign-ins).
 */
public class AccountLockedState {
}
