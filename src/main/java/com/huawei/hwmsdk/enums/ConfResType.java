package com.huawei.hwmsdk.enums;

public enum ConfResType {
    CONF_RESTYPE_DEFAULT(0, "conf restype default");

    private int value;
    private String description;

    private ConfResType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfResType enumOf(int value) {
        for (ConfResType e : ConfResType.values()) {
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
