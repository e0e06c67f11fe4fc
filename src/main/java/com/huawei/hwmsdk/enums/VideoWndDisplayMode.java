package com.huawei.hwmsdk.enums;

public enum VideoWndDisplayMode {
    VIDEO_WND_DISPLAY_AUTO_ADAPT(0, "video wnd display auto adapt"),
    VIDEO_WND_DISPLAY_BLACK_BORDER(1, "video wnd display black border");

    private int value;
    private String description;

    private VideoWndDisplayMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VideoWndDisplayMode enumOf(int value) {
        for (VideoWndDisplayMode e : VideoWndDisplayMode.values()) {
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
