package com.huawei.hwmsdk.enums;

public enum ProjectionRole {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private ProjectionRole(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ProjectionRole enumOf(int value) {
        for (ProjectionRole e : ProjectionRole.values()) {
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
