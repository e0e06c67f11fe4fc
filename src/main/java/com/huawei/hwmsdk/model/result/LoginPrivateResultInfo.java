package com.huawei.hwmsdk.model.result;

public class LoginPrivateResultInfo {
    private String account;
    private int userId;


    public int getUserId() {
        return userId;
    }

    public LoginPrivateResultInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public LoginPrivateResultInfo setAccount(String account) {
        this.account = account;
        return this;
    }
}
