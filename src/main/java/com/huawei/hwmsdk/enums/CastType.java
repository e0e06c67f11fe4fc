package com.huawei.hwmsdk.enums;

public enum CastType {
    ESHARE(0, "eshare"),
    IDEASHARE(1, "ideashare"),
    UNKNOWN(2, "unknown"),
    CAST_TYPE_SCREEN(3, "cast type screen"),
    CAST_TYPE_WIRELESS(4, "cast type wireless"),
    CAST_TYPE_WIRED_HDMI(5, "cast type wired hdmi"),
    CAST_TYPE_WIRED_TYPEC(6, "cast type wired typec");

    private int value;
    private String description;

    private CastType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CastType enumOf(int value) {
        for (CastType e : CastType.values()) {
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
