package com.huawei.hwmsdk.enums;

public enum LogLevel {
    LOG_DEBUG(0, "log debug"),
    LOG_LEVEL_INFO(1, "log level info"),
    LOG_LEVEL_WARNING(2, "log level warning"),
    LOG_LEVEL_ERROR(3, "log level error");

    private int value;
    private String description;

    private LogLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LogLevel enumOf(int value) {
        for (LogLevel e : LogLevel.values()) {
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
