package com.huawei.hwmsdk.enums;

public enum CpuLevel {
    CALL_CPU_LEVEL_SUPER_LOW(0, "call cpu level super low"),
    CALL_CPU_LEVEL_LOW(1, "call cpu level low"),
    CALL_CPU_LEVEL_MIDDLE(2, "call cpu level middle"),
    CALL_CPU_LEVEL_HIGH(3, "call cpu level high");

    private int value;
    private String description;

    private CpuLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CpuLevel enumOf(int value) {
        for (CpuLevel e : CpuLevel.values()) {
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
