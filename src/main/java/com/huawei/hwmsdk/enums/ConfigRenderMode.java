package com.huawei.hwmsdk.enums;

public enum ConfigRenderMode {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ConfigRenderMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfigRenderMode enumOf(int value) {
        for (ConfigRenderMode e : ConfigRenderMode.values()) {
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
