package com.huawei.hwmsdk.model.result;

public class CallBasicMemberInfo {
    private String name;
    private String number;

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
}
