// Stand-in for the IM SDK's one-to-one read-receipt request: hands the receipts to the IM server stand-in.
package com.huawei.im.esdk.msghandler.maabusiness;

import com.huawei.im.esdk.stub.ImServer;

import java.util.List;

public class P2PMsgReceiptSender {
    public P2PMsgReceiptSender(String peer, List<Long> msgIds) {
    }

    public void sendReceipt(String peer, List<Long> msgIds) {
        ImServer.getInstance().markRead(peer, peer, msgIds);
    }
}
