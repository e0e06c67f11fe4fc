package com.huawei.hwmsdk.enums;

public enum ConfRole {
    ROLE_WAITING(0, "role waiting"),
    ROLE_HOST(1, "role host"),
    ROLE_COHOST(2, "role cohost"),
    ROLE_ATTENDEE(3, "role attendee"),
    ROLE_AUDIENCE(4, "role audience"),
    ROLE_PRESENTER(5, "role presenter");

    private int value;
    private String description;

    private ConfRole(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfRole enumOf(int value) {
        for (ConfRole e : ConfRole.values()) {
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
