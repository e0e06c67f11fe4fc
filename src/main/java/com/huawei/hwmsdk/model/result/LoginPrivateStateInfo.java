package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginState;

public class LoginPrivateStateInfo {
    private String accessToken;
    private int loginIntent;
    private LoginState loginState;

    public String getAccessToken() {
        return accessToken;
    }

    public int getLoginIntent() {
        return loginIntent;
    }

    public LoginState getLoginState() {
        return loginState;
    }

    public LoginPrivateStateInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public LoginPrivateStateInfo setLoginIntent(int loginIntent) {
        this.loginIntent = loginIntent;
        return this;
    }

    public LoginPrivateStateInfo setLoginState(LoginState loginState) {
        this.loginState = loginState;
        return this;
    }

    private String uuid;

    private String maaUri;

    private boolean isGrayUser;

    public String getUuid() {
        return uuid;
    }

    public LoginPrivateStateInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getMaaUri() {
        return maaUri;
    }

    public LoginPrivateStateInfo setMaaUri(String maaUri) {
        this.maaUri = maaUri;
        return this;
    }

    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    public LoginPrivateStateInfo setIsGrayUser(boolean isGrayUser) {
        this.isGrayUser = isGrayUser;
        return this;
    }
}
