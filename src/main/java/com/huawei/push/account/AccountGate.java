package com.huawei.push.account;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;

/**
 * Lets the push module open an account's chat database only for the signed-in user.
 */
public final class AccountGate {
    private static final AccountGate INSTANCE = new AccountGate();

    private AccountGate() {
    }

    public static AccountGate getInstance() {
        return INSTANCE;
    }

    public boolean isValid(String account) {
        return !TextUtils.isEmpty(account) && account.equalsIgnoreCase(CoreAdapter.getInstance().getAccount());
    }
}
