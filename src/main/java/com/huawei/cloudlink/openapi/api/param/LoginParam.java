package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * Signing in with an account and its password (or token, by the auth type).
 */
@OpenSdkClass(name = "LoginParam")
public class LoginParam {
    private String account;

    private String password;

    private LoginAuthType loginAuthType = LoginAuthType.Account_And_Password;

    public String getAccount() {
        return account;
    }

    public LoginParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public LoginParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginAuthType getLoginAuthType() {
        return loginAuthType;
    }

    public LoginParam setLoginAuthType(LoginAuthType loginAuthType) {
        this.loginAuthType = loginAuthType;
        return this;
    }
}
