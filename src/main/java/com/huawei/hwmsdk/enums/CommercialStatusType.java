package com.huawei.hwmsdk.enums;

public enum CommercialStatusType {
    COMMERCIAL_STATUS_INACTIVE(0, "commercial status inactive");

    private int value;
    private String description;

    private CommercialStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CommercialStatusType enumOf(int value) {
        for (CommercialStatusType e : CommercialStatusType.values()) {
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
