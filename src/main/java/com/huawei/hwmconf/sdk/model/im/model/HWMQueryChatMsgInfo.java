package com.huawei.hwmconf.sdk.model.im.model;

/**
 * A query of a channel's messages, from the message with this id on.
 */
public class HWMQueryChatMsgInfo {
    private String channelId;
    private long startMsgId;

    public String getChannelId() {
        return channelId;
    }

    public HWMQueryChatMsgInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public long getStartMsgId() {
        return startMsgId;
    }

    public HWMQueryChatMsgInfo setStartMsgId(long startMsgId) {
        this.startMsgId = startMsgId;
        return this;
    }
}
