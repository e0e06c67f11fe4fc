package com.huawei.preconfui.model;

/**
 * An attendee's role in a meeting.
 */
public enum ConfRole {
    ROLE_ATTENDEE(0),
    ROLE_HOST(1),
    ROLE_AUDIENCE(2);

    private final int value;

    ConfRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
