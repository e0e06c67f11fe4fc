package com.huawei.preconfui.model;

/**
 * The kind of an attendee of a cloud meeting.
 */
public enum HwmAttendeeType {
    ATTENDEE_TYPE_NORMAL("normal"),
    ATTENDEE_TYPE_TERMINAL("terminal");

    private final String index;

    HwmAttendeeType(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
