package com.huawei.hwmsdk.enums;

public enum ChatPermission {
    CHAT_PERMISSION_FREE_TALK(0, "chat permission free talk"),
    CHAT_PERMISSION_FORBIDDEN_ALL(1, "chat permission forbidden all"),
    CHAT_PERMISSION_PRIVATE_ONLY(2, "chat permission private only"),
    CHAT_PERMISSION_PUBLIC_ONLY(3, "chat permission public only");

    private int value;
    private String description;

    private ChatPermission(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ChatPermission enumOf(int value) {
        for (ChatPermission e : ChatPermission.values()) {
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
