package com.huawei.hwmsdk.model.result;

/**
 * The newest message of a meeting chat channel, as the meeting SDK tells of it (its JSON read by Gson).
 */
public class LatestChatMessageInfo {
    private String channelId;

    private long latestMsgId;

    private java.util.List<ConfMessageInfo> messageList;

    public java.util.List<ConfMessageInfo> getMessageList() {
        return messageList;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getLatestMsgId() {
        return latestMsgId;
    }
}
