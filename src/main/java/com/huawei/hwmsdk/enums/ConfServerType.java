package com.huawei.hwmsdk.enums;

public enum ConfServerType {
    MCU(0, "mcu"),
    MMR(1, "mmr"),
    RTC(2, "rtc");

    private int value;
    private String description;

    private ConfServerType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfServerType enumOf(int value) {
        for (ConfServerType e : ConfServerType.values()) {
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
