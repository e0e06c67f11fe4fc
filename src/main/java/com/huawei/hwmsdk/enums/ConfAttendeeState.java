package com.huawei.hwmsdk.enums;

public enum ConfAttendeeState {
    CONF_ATTENDEE_STATE_IN_CONF(0, "conf attendee state in conf"),
    CONF_ATTENDEE_STATE_LEAVED(1, "conf attendee state leaved");

    private int value;
    private String description;

    private ConfAttendeeState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfAttendeeState enumOf(int value) {
        for (ConfAttendeeState e : ConfAttendeeState.values()) {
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
