package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginState;

public class LoginStateInfo {
    private LoginState loginState;

    public LoginState getLoginState() {
        return loginState;
    }

    public LoginStateInfo setLoginState(LoginState loginState) {
        this.loginState = loginState;
        return this;
    }
}
