package com.huawei.hwmsdk.enums;

public enum GeneralWatchResolutionLevel {
    WATCH_RESOLUTION_HIGH(0, "watch resolution high");

    private int value;
    private String description;

    private GeneralWatchResolutionLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static GeneralWatchResolutionLevel enumOf(int value) {
        for (GeneralWatchResolutionLevel e : GeneralWatchResolutionLevel.values()) {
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
