package com.huawei.hwmsdk.model.result;

public class SelfConstantInfo {
    private String number;
    private int userId;
    private String account;

    public String getNumber() {
        return number;
    }

    public int getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public SelfConstantInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public SelfConstantInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public SelfConstantInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
