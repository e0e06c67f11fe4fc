package com.huawei.hwmsdk.model.result;

public class AccountAuthInfo {
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public AccountAuthInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public AccountAuthInfo setPassword(String password) {
        this.password = password;
        return this;
    }
}
