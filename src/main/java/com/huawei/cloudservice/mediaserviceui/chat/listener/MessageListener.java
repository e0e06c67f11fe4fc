package com.huawei.cloudservice.mediaserviceui.chat.listener;

import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageBean;

/**
 * Told of a new chat message or notice.
 */
public interface MessageListener {
    void onNewMessage(MessageBean message);
}
