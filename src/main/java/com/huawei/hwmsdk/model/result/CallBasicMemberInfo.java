package com.huawei.hwmsdk.model.result;

public class CallBasicMemberInfo {
    private String name;
    private String number;
    private String thirdAccount;

    public String getName() {
        return name;
    }

    public CallBasicMemberInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public CallBasicMemberInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public CallBasicMemberInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }
}
