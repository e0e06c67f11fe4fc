package com.huawei.hwmsdk.enums;

public enum InterruptSharePermission {
    INTERRUPT_SHARE_PERMISSION_ALL(0, "interrupt share permission all"),
    INTERRUPT_SHARE_PERMISSION_HOST_ONLY(1, "interrupt share permission host only");

    private int value;
    private String description;

    private InterruptSharePermission(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static InterruptSharePermission enumOf(int value) {
        for (InterruptSharePermission e : InterruptSharePermission.values()) {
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
