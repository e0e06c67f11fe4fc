// Stand-in for the IM SDK's phone number record: a number, its category (1: a phone number that can be called back)
// and the label and description it is listed with.
package com.huawei.im.esdk.data.entity;

public class PhoneNumber {
    private final String number;
    private final int category;
    private final String label;
    private String desc;

    public PhoneNumber(String number, int category, String label) {
        this.number = number;
        this.category = category;
        this.label = label;
    }

    public String getNumber() {
        return number;
    }

    public int getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
