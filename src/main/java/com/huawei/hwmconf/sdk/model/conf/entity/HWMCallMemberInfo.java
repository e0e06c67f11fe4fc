package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * One side of a two-party meeting: name, number and third-party account.
 */
public class HWMCallMemberInfo {
    private String nickName;

    private String number;

    private String thirdUserId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }
}
