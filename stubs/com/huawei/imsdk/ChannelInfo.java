// Stand-in for the meeting IM SDK: a chat channel the client knows, its state and message counts.
package com.huawei.imsdk;

public class ChannelInfo {
    public enum ChannelStatus {
        NOT_JOINED,
        JOINING,
        JOINED
    }

    public final long channelId;

    /** Whether the server pushes its messages as they come. */
    public final boolean isNotifyWhenMessageComes;

    /** Whether the server keeps its messages for a later query. */
    public final boolean isStorage;

    /** Set by the server for a breakout conference's broadcast channel; this stand-in has none. */
    public boolean isBroadcastChannel;

    public ChannelStatus channelStatus = ChannelStatus.NOT_JOINED;

    public long lastMessageId;

    public int sendMsgNum;

    public int recvMsgNum;

    public ChannelInfo(long channelId, boolean isNotifyWhenMessageComes, boolean isStorage) {
        this.channelId = channelId;
        this.isNotifyWhenMessageComes = isNotifyWhenMessageComes;
        this.isStorage = isStorage;
    }
}
