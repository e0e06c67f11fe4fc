package com.huawei.hwmbiz.login.model;

/**
 * An account that signed in on this device, and whether it signs in by itself at the app's start.
 */
public class LoginRecord {
    private String account;

    private boolean autoLogin;

    public String getAccount() {
        return account;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
