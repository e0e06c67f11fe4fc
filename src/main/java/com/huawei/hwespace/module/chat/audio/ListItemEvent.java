package com.huawei.hwespace.module.chat.audio;

import com.huawei.hwespace.module.chat.logic.ChatDataLogic;

/**
 * A chat row changed (its message was translated, hidden, ...): the chat page redraws it.
 */
public class ListItemEvent {
    private final ChatDataLogic.ListItem item;

    public ListItemEvent(ChatDataLogic.ListItem item) {
        this.item = item;
    }

    public ChatDataLogic.ListItem getItem() {
        return item;
    }
}
