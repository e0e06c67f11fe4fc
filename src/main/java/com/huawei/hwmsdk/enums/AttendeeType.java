package com.huawei.hwmsdk.enums;

public enum AttendeeType {
    ATTENDEE_TYPE_NORMAL(0, "attendee type normal");

    private int value;
    private String description;

    private AttendeeType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AttendeeType enumOf(int value) {
        for (AttendeeType e : AttendeeType.values()) {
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
