package com.huawei.hwmsdk.enums;

public enum Timezone {
    UNKNOWN(0, "unknown");

    private int value;
    private String description;

    private Timezone(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static Timezone enumOf(int value) {
        for (Timezone e : Timezone.values()) {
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
