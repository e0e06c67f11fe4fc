// Stand-in for the IM SDK's signed-in account: the account the app signed in with.
package com.huawei.im.esdk.common;

import com.huawei.it.w3m.login.manager.LoginManager;

public class AccountHolder {
    private static final AccountHolder INSTANCE = new AccountHolder();

    public static AccountHolder getInstance() {
        return INSTANCE;
    }

    public String getAccount() {
        return LoginManager.getInstance().getUserName();
    }

    public String getUserId() {
        return LoginManager.getInstance().getUserId();
    }
}
