package com.huawei.hwmsdk.model.result;

/**
 * A chat message as sent in a meeting: its channel, text, client id, sender and options.
 */
public class ConfMessageInfo {
    private String channelId;
    private String content;
    private String clientMsgId;
    private String senderName;
    private String senderUserUuid;
    private MessageOptions options = new MessageOptions();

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
