// Stand-in for the meeting IM SDK: the server's answer to a channel join or leave report.
package com.huawei.imsdk.msg.rtm;

import com.huawei.imsdk.msg.BaseAckMsg;

public class ReportJoinedChannelAck extends BaseAckMsg {
}
