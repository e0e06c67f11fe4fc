package com.huawei.hwmsdk.enums;

public enum ShareType {
    SHARE_TYPE_SCREEN(0, "share type screen"),
    SHARE_TYPE_PROGRAM(1, "share type program"),
    SHARE_TYPE_WHITEBOARD(2, "share type whiteboard");

    private int value;
    private String description;

    private ShareType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ShareType enumOf(int value) {
        for (ShareType e : ShareType.values()) {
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
