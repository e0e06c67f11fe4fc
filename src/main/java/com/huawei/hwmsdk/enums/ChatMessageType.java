package com.huawei.hwmsdk.enums;

/**
 * The kind of a meeting chat message's content.
 */
public enum ChatMessageType {
    CHAT_MESSAGE_TYPE_TEXT(0),
    CHAT_MESSAGE_TYPE_EMOJI(1);

    private final int value;

    ChatMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
