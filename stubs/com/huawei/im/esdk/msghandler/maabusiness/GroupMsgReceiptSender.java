// Stand-in for the IM SDK's group read-receipt request: hands the receipts to the IM server stand-in.
package com.huawei.im.esdk.msghandler.maabusiness;

import com.huawei.ecs.mip.msg.MsgMarkGroupMsgReceiptV2;
import com.huawei.im.esdk.stub.ImServer;

import java.util.List;

public class GroupMsgReceiptSender {
    public GroupMsgReceiptSender(long groupId, List<Long> msgIds) {
    }

    public void sendReceipt(long group, List<MsgMarkGroupMsgReceiptV2.AccountMsgInfo> infos) {
        for (MsgMarkGroupMsgReceiptV2.AccountMsgInfo info : infos) {
            ImServer.getInstance().markRead(String.valueOf(group), info.getSenderAccount(), info.getMsgIds());
        }
    }
}
