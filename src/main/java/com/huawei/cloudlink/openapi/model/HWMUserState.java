package com.huawei.cloudlink.openapi.model;

/**
 * What the signed-in user is doing: nothing, a call or a meeting.
 */
public enum HWMUserState {
    HWM_STATE_IDLE(0, "idle"),
    HWM_STATE_IN_CALL(1, "in call"),
    HWM_STATE_IN_CONF(2, "in conf");

    private final int value;

    private final String description;

    HWMUserState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
