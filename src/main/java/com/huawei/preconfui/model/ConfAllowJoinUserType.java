package com.huawei.preconfui.model;

/**
 * Who may join a meeting, with the server's callInRestriction value.
 */
public enum ConfAllowJoinUserType {
    CONF_ALLOW_JOIN_ANYONE(0),
    CONF_ALLOW_JOIN_IN_COMPANY_USER(2),
    CONF_ALLOW_JOIN_INVITED_USER(3),
    CONF_ALLOW_JOIN_LOGINED_USER(4);

    private final int value;

    ConfAllowJoinUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type with that value; anyone for an unknown value.
     */
    public static ConfAllowJoinUserType enumOf(int value) {
        for (ConfAllowJoinUserType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return CONF_ALLOW_JOIN_ANYONE;
    }
}
