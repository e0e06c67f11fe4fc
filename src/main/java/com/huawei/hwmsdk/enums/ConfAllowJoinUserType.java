package com.huawei.hwmsdk.enums;

public enum ConfAllowJoinUserType {
    CONF_ALLOW_JOIN_ANYONE(0, "conf allow join anyone"),
    CONF_ALLOW_JOIN_IN_COMPANY_USER(1, "conf allow join in company user"),
    CONF_ALLOW_JOIN_INVITED_USER(2, "conf allow join invited user"),
    CONF_ALLOW_JOIN_LOGINED_USER(3, "conf allow join logined user");

    private int value;
    private String description;

    private ConfAllowJoinUserType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfAllowJoinUserType enumOf(int value) {
        for (ConfAllowJoinUserType e : ConfAllowJoinUserType.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
