package com.huawei.hwmsdk.enums;

public enum ShareConnectStatus {
    SHARE_CONNECTED_SUCCESS(0, "share connected success"),
    SHARE_CONNECTED_FAILED(1, "share connected failed");

    private int value;
    private String description;

    private ShareConnectStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ShareConnectStatus enumOf(int value) {
        for (ShareConnectStatus e : ShareConnectStatus.values()) {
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
