package com.huawei.hwmsdk.enums;

public enum ConfShareMode {
    MODE_NOT_SUPPORT_SHARE(0, "mode not support share"),
    MODE_SHARE_NEED_TIPS(1, "mode share need tips");

    private int value;
    private String description;

    private ConfShareMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfShareMode enumOf(int value) {
        for (ConfShareMode e : ConfShareMode.values()) {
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
