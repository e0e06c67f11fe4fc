package com.huawei.hwmsdk.enums;

public enum VmrIdType {
    FIXED_ID(0, "fixed id"),
    RANDOM_ID(1, "random id");

    private int value;
    private String description;

    private VmrIdType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VmrIdType enumOf(int value) {
        for (VmrIdType e : VmrIdType.values()) {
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
