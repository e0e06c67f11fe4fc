// Stand-in for the meeting IM SDK: a chat message of a channel (group), its sender and receivers.
package com.huawei.imsdk.msg.data;

import java.util.ArrayList;
import java.util.List;

public class ChatInfo {
    public static class ChatPrivateInfo {
        public List<String> PrivateAccounts = new ArrayList<>();
    }

    public long msgId;

    public long groupId;

    public String userAccount;

    public String senderName;

    /** 0 text, else an emoji. */
    public short chatContentType;

    public String content;

    public long serverSendTime;

    /** 1 a private message to the accounts of chatPrivateInfo. */
    public byte isPrivateChat;

    public ChatPrivateInfo chatPrivateInfo;

    /** The message's extension (JSON). */
    public String msgExt;
}
