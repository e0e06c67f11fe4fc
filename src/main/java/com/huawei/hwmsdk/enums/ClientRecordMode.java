package com.huawei.hwmsdk.enums;

public enum ClientRecordMode {
    ALLOW_ONLY_CHAIR(0, "allow only chair"),
    ALLOW_ALL_ATTENDEE(1, "allow all attendee"),
    ALLOW_PART_ATTENDEE(2, "allow part attendee"),
    ALLOW_BUTT(3, "allow butt");

    private int value;
    private String description;

    private ClientRecordMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ClientRecordMode enumOf(int value) {
        for (ClientRecordMode e : ClientRecordMode.values()) {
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
