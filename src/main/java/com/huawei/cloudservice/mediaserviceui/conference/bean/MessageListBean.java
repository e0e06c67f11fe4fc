package com.huawei.cloudservice.mediaserviceui.conference.bean;

import com.huawei.cloudservice.mediaserviceui.conference.data.RtmSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a one-to-one chat with a user.
 */
public class MessageListBean {
    private final String userId;

    private final List<MessageBean> messageList;

    public MessageListBean(String userId, List<MessageBean> messages) {
        this.userId = userId;
        this.messageList = new ArrayList<>(messages);
    }

    /**
     * The messages the session got from the user while his chat was not open.
     */
    public MessageListBean(String userId, RtmSessionManager sessionManager) {
        this(userId, sessionManager.takePeerMessages(userId));
    }

    public String getUserId() {
        return userId;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }
}
