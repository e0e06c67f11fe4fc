package com.huawei.cloudservice.mediaserviceui.chat.listener;

import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageBean;

/**
 * Told of the chat's commands (questions published and ended) and of whether attendees may chat.
 */
public interface ChatEventListener {
    void onChatEvent(MessageBean message);

    void onImEnableChanged(boolean enabled);
}
