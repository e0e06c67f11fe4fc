package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ChatMessageType;

/**
 * A chat message as sent in a meeting: its channel, text (and kind), client id, sender and options, and once the
 * server took it its id and time.
 */
public class ConfMessageInfo {
    private long msgId;
    private long serverSendTime;
    private ChatMessageType contentType;
    private String senderUserAgent;
    private String channelId;
    private String content;
    private String clientMsgId;
    private String senderName;
    private String senderUserUuid;
    private MessageOptions options = new MessageOptions();

    public long getMsgId() {
        return msgId;
    }

    public ConfMessageInfo setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public long getServerSendTime() {
        return serverSendTime;
    }

    public ConfMessageInfo setServerSendTime(long serverSendTime) {
        this.serverSendTime = serverSendTime;
        return this;
    }

    public ChatMessageType getContentType() {
        return contentType;
    }

    public ConfMessageInfo setContentType(ChatMessageType contentType) {
        this.contentType = contentType;
        return this;
    }

    public String getSenderUserAgent() {
        return senderUserAgent;
    }

    public ConfMessageInfo setSenderUserAgent(String senderUserAgent) {
        this.senderUserAgent = senderUserAgent;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public ConfMessageInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ConfMessageInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public ConfMessageInfo setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
        return this;
    }

    public String getSenderName() {
        return senderName;
    }

    public ConfMessageInfo setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public String getSenderUserUuid() {
        return senderUserUuid;
    }

    public ConfMessageInfo setSenderUserUuid(String senderUserUuid) {
        this.senderUserUuid = senderUserUuid;
        return this;
    }

    public MessageOptions getOptions() {
        return options;
    }

    public ConfMessageInfo setOptions(MessageOptions options) {
        this.options = options;
        return this;
    }
}
