package com.huawei.hwmsdk.enums;

public enum LoginState {
    LOGIN_STATUS_LOGINED(0, "login status logined"),
    LOGIN_STATUS_UN_LOGIN(1, "login status un login"),
    LOGIN_STATUS_LOGOUTING(2, "login status logouting");

    private int value;
    private String description;

    private LoginState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LoginState enumOf(int value) {
        for (LoginState e : LoginState.values()) {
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
