package com.huawei.hwmsdk.enums;

public enum AllowReturnType {
    ALLOW_RETURN(0, "allow return");

    private int value;
    private String description;

    private AllowReturnType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AllowReturnType enumOf(int value) {
        for (AllowReturnType e : AllowReturnType.values()) {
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
