package com.huawei.hwmsdk.enums;

public enum LowNetWorkStatus {
    LOW_NET_WORK_STATUS_NORMAL(0, "low net work status normal"),
    LOW_NET_WORK_STATUS_BAD(1, "low net work status bad"),
    LOW_NET_WORK_STATUS_VERY_BAD(2, "low net work status very bad");

    private int value;
    private String description;

    private LowNetWorkStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LowNetWorkStatus enumOf(int value) {
        for (LowNetWorkStatus e : LowNetWorkStatus.values()) {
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
