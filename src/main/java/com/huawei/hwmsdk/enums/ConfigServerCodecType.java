package com.huawei.hwmsdk.enums;

public enum ConfigServerCodecType {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ConfigServerCodecType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfigServerCodecType enumOf(int value) {
        for (ConfigServerCodecType e : ConfigServerCodecType.values()) {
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
