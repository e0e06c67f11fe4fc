package com.huawei.hwmsdk.enums;

public enum JoinStatusType {
    JOIN_STATUS_NOT_INCONF(0, "join status not inconf"),
    JOIN_STATUS_INCONF(1, "join status inconf"),
    JOIN_STATUS_AUDIENCE_WAITING(2, "join status audience waiting"),
    JOIN_STATUS_AUDIENCE_PAUSE_INCONF(3, "join status audience pause inconf"),
    JOIN_STATUS_GUEST_WAITING_BEFORE_CONF(4, "join status guest waiting before conf"),
    JOIN_STATUS_WAITINGROOM(5, "join status waitingroom"),
    JOIN_STATUS_RETURN_TO_MAIN_CONF(6, "join status return to main conf"),
    JOIN_STATUS_BREAKOUT_SUB_CONF(7, "join status breakout sub conf");

    private int value;
    private String description;

    private JoinStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static JoinStatusType enumOf(int value) {
        for (JoinStatusType e : JoinStatusType.values()) {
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
