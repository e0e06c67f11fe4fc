package com.huawei.hwmsdk.enums;

public enum LoginClientType {
    LOGINLOGIC_E_CLOUDLINK_PAD(0, "loginlogic e cloudlink pad"),
    LOGINLOGIC_E_CLOUDLINK_MOBILE(1, "loginlogic e cloudlink mobile");

    private int value;
    private String description;

    private LoginClientType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LoginClientType enumOf(int value) {
        for (LoginClientType e : LoginClientType.values()) {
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
