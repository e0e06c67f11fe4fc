// Stand-in for the meeting IM SDK: the server's answer to a channel's history query.
package com.huawei.imsdk.msg.msg;

import com.huawei.imsdk.msg.BaseAckMsg;
import com.huawei.imsdk.msg.data.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryRoamingMsgAck extends BaseAckMsg {
    public List<ChatInfo> chatInfoList = new ArrayList<>();
}
