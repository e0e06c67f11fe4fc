package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

/**
 * Result of a sign-in, as the open API hands it to its caller.
 */
public class LoginResult {
    private final LoginPrivateResultInfo resultInfo;

    public LoginResult(LoginPrivateResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }

    public LoginPrivateResultInfo getResultInfo() {
        return resultInfo;
    }

    public String getAccount() {
        return resultInfo == null ? null : resultInfo.getAccount();
    }
}
