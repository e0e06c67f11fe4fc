// Stand-in for the meeting IM SDK: what a channel report tells the server.
package com.huawei.imsdk;

public enum ChannelAction {
    JOIN_CHANNEL,
    LEAVE_CHANNEL
}
