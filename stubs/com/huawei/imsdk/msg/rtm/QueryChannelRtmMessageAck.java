// Stand-in for the meeting IM SDK: real-time messages the server pushes, each with its channel.
package com.huawei.imsdk.msg.rtm;

import com.huawei.imsdk.msg.BaseAckMsg;

import java.util.List;

public class QueryChannelRtmMessageAck extends BaseAckMsg {
    public static class RtmMessage {
        public Long channelId;
    }

    public List<RtmMessage> rtmMessages;
}
