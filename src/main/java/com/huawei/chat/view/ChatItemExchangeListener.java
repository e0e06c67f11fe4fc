package com.huawei.chat.view;

import com.huawei.hwmchat.model.ChatItem;

/**
 * ChatItem items exchange listener
 */

public interface ChatItemExchangeListener {
    /**
     * <p>called when an old item is exchanged for a new one</p>
     *
     * @param oldItem the old item
     * @param newItem the new item
     */
    void onItemsExchanged(ChatItem oldItem, ChatItem newItem);
}
