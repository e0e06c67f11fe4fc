package com.huawei.hwmsdk.enums;

public enum BreakoutConfStatus {
    BC_STATUS_IN(0, "bc status in"),
    BC_STATUS_NOT_START(1, "bc status not start");

    private int value;
    private String description;

    private BreakoutConfStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static BreakoutConfStatus enumOf(int value) {
        for (BreakoutConfStatus e : BreakoutConfStatus.values()) {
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
