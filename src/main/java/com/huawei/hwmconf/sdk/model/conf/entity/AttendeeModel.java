package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * A person to invite into a meeting: name and number.
 */
public class AttendeeModel {
    private String name;

    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
