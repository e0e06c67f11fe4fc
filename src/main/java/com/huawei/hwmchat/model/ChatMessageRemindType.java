package com.huawei.hwmchat.model;

/**
 * How a chat message that arrives during the meeting is shown: not at all, across the video
 * (bullet screen) or as a bubble. The id is what the settings store and what their menu items carry.
 */
public enum ChatMessageRemindType {
    NOT_REMIND(0),
    BULLET_SCREEN(1),
    CHAT_BUBBLE(2);

    private final int id;

    ChatMessageRemindType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
