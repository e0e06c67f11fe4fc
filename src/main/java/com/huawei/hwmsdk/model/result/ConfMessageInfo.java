package com.huawei.hwmsdk.model.result;

public class ConfMessageInfo {
    private String content;

    private String channelId;

    private String clientMsgId;

    private MessageOptions options;

    public String getContent() {
        return content;
    }

    public ConfMessageInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public ConfMessageInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public ConfMessageInfo setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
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
