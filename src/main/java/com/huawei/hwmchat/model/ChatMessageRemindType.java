package com.huawei.hwmchat.model;

/**
 * How a chat message that arrives during the meeting is shown: not at all, across the video
 * (bullet screen) or as a bubble. The id is what the settings store: the place of the mode in the settings'
 * choice of it (bullet screen, bubble, none), as the choice saves it.
 */
public enum ChatMessageRemindType {
    BULLET_SCREEN(0),
    CHAT_BUBBLE(1),
    NOT_REMIND(2);

    private final int id;

    ChatMessageRemindType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
