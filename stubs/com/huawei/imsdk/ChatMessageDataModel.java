// Stand-in for the meeting IM SDK: a message as the client keeps it, with its client id and send time.
package com.huawei.imsdk;

import com.huawei.imsdk.msg.data.ChatInfo;

public class ChatMessageDataModel {
    public static class GroupChat {
        public ChatInfo chatInfo;

        public String clientMsgId;

        public long clientSendTime;
    }

    public GroupChat groupChat;
}
