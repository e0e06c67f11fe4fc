// Stand-in for the meeting IM SDK: the server's answer to a sent chat message.
package com.huawei.imsdk.msg.chat;

import com.huawei.imsdk.msg.BaseAckMsg;

public class GroupChatAck extends BaseAckMsg {
}
