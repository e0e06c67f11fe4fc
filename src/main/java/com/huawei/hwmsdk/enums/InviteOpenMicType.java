package com.huawei.hwmsdk.enums;

public enum InviteOpenMicType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private InviteOpenMicType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static InviteOpenMicType enumOf(int value) {
        for (InviteOpenMicType e : InviteOpenMicType.values()) {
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
