package com.huawei.works.wirelessdisplay.entity;

/**
 * ExtraBase with the PIN and the caller that opened projection (event 9).
 */
public class FromExtra extends ExtraBase {
    private String pinCode;
    private String from;

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
