package com.huawei.hwmsdk.model.result;

public class SelfConstantInfo {
    private String number;
    private int userId;

    public String getNumber() {
        return number;
    }

    public int getUserId() {
        return userId;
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
