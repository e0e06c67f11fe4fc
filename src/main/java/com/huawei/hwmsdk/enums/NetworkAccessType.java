package com.huawei.hwmsdk.enums;

public enum NetworkAccessType {
    ACCESS_TYPE_OUTER(0, "access type outer"),
    ACCESS_TYPE_INNER(1, "access type inner");

    private int value;
    private String description;

    private NetworkAccessType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static NetworkAccessType enumOf(int value) {
        for (NetworkAccessType e : NetworkAccessType.values()) {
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
