package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginState;

public class LoginStateInfo {
    private LoginState loginState;

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public LoginStateInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public LoginState getLoginState() {
        return loginState;
    }

    public LoginStateInfo setLoginState(LoginState loginState) {
        this.loginState = loginState;
        return this;
    }
}
