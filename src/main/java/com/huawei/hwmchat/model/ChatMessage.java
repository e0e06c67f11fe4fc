/*
 * Holds one chat list entry as plain mutable state: its kind, sender, text and description, link
 * and image address, chat target, create and update times, and flags for visibility, hiding,
 * pinning, selection, read and deleted. Every member is a direct field read or write with no
 * validation, derived value or locking. Callers that share one instance across threads must
 * coordinate access themselves.
 */
package com.huawei.hwmchat.model;

import androidx.annotation.Nullable;

import java.sql.Timestamp;

public class ChatMessage {
    private int position;
    private ItemType type;
    private boolean visible;
    private boolean hidden;
    private boolean pinned;
    private String senderId;
    private String link;
    private String imageUrl;
    private boolean enabled;
    private ChatItem target;
    /**
     * Text, description and both timestamps start as null, so readers must handle entries where
     * they were never set. The booleans start false and position starts at 0.
     */
    private CharSequence text = null;
    private CharSequence description = null;
    private Timestamp createTime = null;
    private Timestamp updateTime = null;
    private String title;
    private boolean selected;

    private boolean read;
    private String content;
    private boolean deleted;
    private String summary;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTarget(ChatItem target) {
        this.target = target;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getContent() {
        return content;
    }
    
    public CharSequence getDescription() {
        return description;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public ItemType getType() {
        return type;
    }
    
    public String getSenderId() {
        return senderId;
    }
    
    public String getLink() {
        return link;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    /**
     * Null until setTarget is called, and setTarget stores null as readily as any other value.
     */
    @Nullable
    public ChatItem getTarget() {
        return target;
    }
    
    public CharSequence getText() {
        return text;
    }
    
    public Timestamp getUpdateTime() {
        return updateTime;
    }
    
    public String getTitle() {
        return title;
    }
    
    public Timestamp getCreateTime() {
        return createTime;
    }
    
    public boolean isRead() {
        return read;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setContent(String content) {
        this.content = content;
    }
    
    /**
     * Unlike the other setters this returns the same object, so selecting can be chained into an
     * expression, e.g. list.add(msg.setSelected(true)).
     */
    public ChatMessage setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
    
    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    private ItemType itemType;
    private String messageCode;
    private String msgId;
    private String clientMsgId;
    private String senderUserUuid;
    private String displayName;
    private String channelId;
    private boolean isPrivate;
    private ChatItem privateChatTarget;
    private boolean selfChannel;
    private boolean allStaffChannel;
    private boolean host;
    private boolean coHost;
    private boolean webinarAttendee;
    private boolean external;
    private Timestamp serverSendTime;
    private Timestamp clientSendTime;
    private int status;

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessageId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getSenderUserUuid() {
        return senderUserUuid;
    }

    public void setSenderUserUuid(String senderUserUuid) {
        this.senderUserUuid = senderUserUuid;
    }

    /**
     * The name shown with the message: the sender's, or for one's own private message the receiver's.
     */
    public String getSenderName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPrivateChat() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public ChatItem getPrivateChatTarget() {
        return privateChatTarget;
    }

    public void setPrivateChatTarget(ChatItem privateChatTarget) {
        this.privateChatTarget = privateChatTarget;
    }

    public boolean isSelfChannel() {
        return selfChannel;
    }

    public void setSelfChannel(boolean selfChannel) {
        this.selfChannel = selfChannel;
    }

    /**
     * Sent in the waiting room's channel to everyone there.
     */
    public boolean isWaitingRoomChat() {
        return allStaffChannel;
    }

    public void setAllStaffChannel(boolean allStaffChannel) {
        this.allStaffChannel = allStaffChannel;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isChairman() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public void setCoHost(boolean coHost) {
        this.coHost = coHost;
    }

    public boolean isPanelist() {
        return webinarAttendee;
    }

    public void setWebinarAttendee(boolean webinarAttendee) {
        this.webinarAttendee = webinarAttendee;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public void setServerSendTime(Timestamp serverSendTime) {
        this.serverSendTime = serverSendTime;
    }

    public void setClientSendTime(Timestamp clientSendTime) {
        this.clientSendTime = clientSendTime;
    }

    /**
     * When it was sent: the server's time of a received message, the client's of one's own.
     */
    public Timestamp getTime() {
        return serverSendTime != null ? serverSendTime : clientSendTime;
    }

    public void setTime(Timestamp time) {
        this.serverSendTime = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
