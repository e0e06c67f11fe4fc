package com.huawei.hwmsdk.model.result;

/**
 * The newest message of a meeting chat channel, as the meeting SDK tells of it (its JSON read by Gson).
 */
public class LatestChatMessageInfo {
    private String channelId;

    private long latestMsgId;

    public String getChannelId() {
        return channelId;
    }

    public long getLatestMsgId() {
        return latestMsgId;
    }
}
