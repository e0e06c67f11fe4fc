package com.huawei.hwmsdk.enums;

public enum VerifyMode {
    VERIFY_MODE_SERVER(0, "verify mode server"),
    VERIFY_MODE_NONE(1, "verify mode none");

    private int value;
    private String description;

    private VerifyMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VerifyMode enumOf(int value) {
        for (VerifyMode e : VerifyMode.values()) {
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
