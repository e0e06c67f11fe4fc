package com.huawei.works.publicaccount.entity;

/**
 * The chat-list row of a public account.
 */
public class ConversationEntity {
    public String conversationId;
    public String conversationName;
    public String conversationContent;
    public String conversationIconUrl;
    public String conversationTime;
    public String conversationType;
    public int msgType;
    public int unreadCount;
    public boolean isMsgBoxUnread;
    public boolean isTop;
    public boolean notDisturb;

    public void updateUnreadNum(int count) {
        unreadCount = Math.max(0, count);
        isMsgBoxUnread = unreadCount > 0;
    }
}
