package com.huawei.hwmsdk.enums;

public enum ShareWatchingStatus {
    SHARE_WATCHING_STATUS_STOP(0, "share watching status stop"),
    SHARE_WATCHING_STATUS_RECV(1, "share watching status recv"),
    SHARE_WATCHING_STATUS_ERROR(2, "share watching status error"),
    SHARE_WATCHING_STATUS_START(3, "share watching status start");

    private int value;
    private String description;

    private ShareWatchingStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ShareWatchingStatus enumOf(int value) {
        for (ShareWatchingStatus e : ShareWatchingStatus.values()) {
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
