package com.huawei.hwmbiz.eventbus;

/**
 * The server refused the account or its password.
 */
public class AccountOrPasswordErrorState {
}
