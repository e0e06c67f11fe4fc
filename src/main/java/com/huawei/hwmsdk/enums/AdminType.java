package com.huawei.hwmsdk.enums;

public enum AdminType {
    ADMIN_DEFAULT(0, "admin default"),
    ADMIN_NORMAL(1, "admin normal");

    private int value;
    private String description;

    private AdminType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AdminType enumOf(int value) {
        for (AdminType e : AdminType.values()) {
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
