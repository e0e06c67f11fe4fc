package com.huawei.hwmconf.presentation.model;

/**
 * Who a call goes to, as kept for the call record: name, number and third-party account.
 */
public class CallRecordModel {
    private final String name;
    private final String number;
    private final String thirdAccountId;

    public CallRecordModel(String name, String number) {
        this(name, number, "");
    }

    public CallRecordModel(String name, String number, String thirdAccountId) {
        this.name = name;
        this.number = number;
        this.thirdAccountId = thirdAccountId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }
}
