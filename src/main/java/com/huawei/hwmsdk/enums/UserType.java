package com.huawei.hwmsdk.enums;

public enum UserType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private UserType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static UserType enumOf(int value) {
        for (UserType e : UserType.values()) {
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
