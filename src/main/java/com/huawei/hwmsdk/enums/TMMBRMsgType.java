package com.huawei.hwmsdk.enums;

public enum TMMBRMsgType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private TMMBRMsgType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static TMMBRMsgType enumOf(int value) {
        for (TMMBRMsgType e : TMMBRMsgType.values()) {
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
