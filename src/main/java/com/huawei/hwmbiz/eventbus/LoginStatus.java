package com.huawei.hwmbiz.eventbus;

/**
 * Posted when the sign-in state changes; the state is a LoginInfoModel.LoginStatus ordinal.
 */
public class LoginStatus {
    private final int loginstatus;

    public LoginStatus(int loginstatus) {
        this.loginstatus = loginstatus;
    }

    public int getLoginstatus() {
        return loginstatus;
    }
}
