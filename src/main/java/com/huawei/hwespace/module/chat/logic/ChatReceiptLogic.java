/*
 * Collects read receipts for one conversation and sends them in batches. setReceiptData queues
 * each ChatReceiptData and hands the shared DispatchTask to ConcurrentExecutor. The task pauses
 * about a second so more receipts can pile up, then drains up to 50 at a time. While the network
 * is up, each batch goes to the group or peer-to-peer sender, chosen by the groupChat flag fixed
 * at construction. When offline, the batch's messages get a local send-state update instead and
 * the run stops. The queue is the only state shared between callers and the task.
 */
package com.huawei.hwespace.module.chat.logic;

import com.huawei.ecs.mip.msg.MsgMarkGroupMsgReceiptV2;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.function.MessageFunctionHub;
import com.huawei.im.esdk.common.network.NetworkUtil;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.msghandler.maabusiness.GroupMsgReceiptSender;
import com.huawei.im.esdk.msghandler.maabusiness.P2PMsgReceiptSender;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatReceiptLogic {

    /**
     * Unbounded LinkedBlockingQueue, so offer in setReceiptData never rejects for capacity;
     * callers add to it and DispatchTask drains it on executor threads.
     */
    private BlockingQueue<ChatReceiptData> receiptQueue;

    /**
     * Fixed at construction; picks the group or peer-to-peer send path for every batch.
     */
    private boolean groupChat;

    /**
     * Holds fromId for both chat kinds: parsed as a long group number for group chats, passed
     * as-is as the peer id for peer-to-peer chats.
     */
    private String groupId;

    /**
     * One instance serves every submission, so each accepted receipt schedules another run of the
     * same task; a run that finds the queue already empty returns at once.
     */
    DispatchTask dispatchTask = new DispatchTask();

    /**
     * Created with count 1 and only awaited with a timeout, so each await acts as a one-second
     * pause.
     */
    private CountDownLatch dispatchSignal = new CountDownLatch(1);

    public ChatReceiptLogic(String fromId, boolean isGroupChat) {
        // When the redirect reports support, the body below is skipped.
        if (RedirectProxy.redirect("ChatReceiptLogic(java.lang.String,boolean)",
                new Object[]{fromId, new Boolean(isGroupChat)}, this,
                RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$PatchRedirect).isSupport) {
            return;
        }
        this.groupId = fromId;
        this.groupChat = isGroupChat;

        this.receiptQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Groups the batch by sender so one request carries, per sender, the message ids read.
     * Example: receipts (sender A, "1"), (sender B, "2"), (sender A, "3") give A→[1, 3] and B→[2],
     * plus a flat list of all three ids in HashSet iteration order.
     */
    private void handleGroupMsgReceipt(Set<ChatReceiptData> receiptSet) {
        if (RedirectProxy.redirect("handleGroupMsgReceipt(java.util.Set)", new Object[]{receiptSet}, this,
                RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$PatchRedirect).isSupport) {
            return;
        }

        Map<String, List<Long>> senderIdToMsgIdMap = new HashMap<>();
        List<Long> msgIdList = new ArrayList<>();
        for (ChatReceiptData receiptData : receiptSet) {
            if (receiptData == null) {
                continue;
            }

            String senderId = receiptData.getSenderAccount();
            long msgId;
            // A msgId that is not a decimal long is logged and left out of both the flat list and
            // the per-sender map.
            try {
                msgId = Long.parseLong(receiptData.getMsgId());
            } catch (NumberFormatException e) {
                Logger.error("eSpaceApp", "parse msgId exception");
                continue;
            }

            msgIdList.add(msgId);

            // The first id for a sender creates its list and later ids append to it; a null sender
            // account is kept as a HashMap key like any other.
            if (senderIdToMsgIdMap.get(senderId) != null) {
                List<Long> msgList = senderIdToMsgIdMap.get(senderId);
                msgList.add(msgId);
            } else {
                List<Long> msgList = new ArrayList<>();
                msgList.add(msgId);
                senderIdToMsgIdMap.put(senderId, msgList);
            }
        }

        // One AccountMsgInfo per distinct sender, carrying that sender's ids.
        List<MsgMarkGroupMsgReceiptV2.AccountMsgInfo> accountMsgInfoList = new ArrayList<>();
        for (Map.Entry<String, List<Long>> enetry : senderIdToMsgIdMap.entrySet()) {
            MsgMarkGroupMsgReceiptV2.AccountMsgInfo accountMsgInfo = new MsgMarkGroupMsgReceiptV2.AccountMsgInfo();
            accountMsgInfo.setSenderAccount(enetry.getKey());
            accountMsgInfo.setMsgIds(enetry.getValue());
            accountMsgInfoList.add(accountMsgInfo);
        }

        // groupId is parsed only after the batch is built; if it is not a long, the whole batch is
        // logged and dropped with nothing sent.
        long group;
        try {
            group = Long.parseLong(groupId);
        } catch (NumberFormatException e) {
            Logger.error("eSpaceApp", "parse groupId exception");
            return;
        }
        // The flat id list goes to the sender's constructor and the per-sender list goes to
        // sendReceipt.
        new GroupMsgReceiptSender(group, msgIdList).sendReceipt(group, accountMsgInfoList);
    }

    /**
     * Parses ids the same way as the group path but does not group them by sender: every parsable
     * id goes into one list sent to groupId as the peer. Bad ids are logged and skipped; a batch
     * whose ids are all bad still sends, with an empty list.
     */
    private void handleP2PMsgReceipt(Set<ChatReceiptData> receiptSet) {
        if (RedirectProxy.redirect("handleP2PMsgReceipt(java.util.Set)", new Object[]{receiptSet}, this,
                RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$PatchRedirect).isSupport) {
            return;
        }

        List<Long> msgIdList = new ArrayList<>();
        for (ChatReceiptData receiptData : receiptSet) {
            if (receiptData == null) {
                continue;
            }

            try {
                msgIdList.add(Long.parseLong(receiptData.getMsgId()));
            } catch (NumberFormatException e) {
                Logger.error("eSpaceApp", "parse msgId exception");
                continue;
            }
        }
        new P2PMsgReceiptSender(groupId, msgIdList).sendReceipt(groupId, msgIdList);
    }

    /**
     * Used only when the network is down: for each message id, calls updateMsgSendState with the
     * fixed values shown, without parsing the id, so no receipt goes out for this batch.
     */
    private void handleOfflineReceiptState(Set<ChatReceiptData> receiptSet) {
        if (RedirectProxy.redirect("handleOfflineReceiptState(java.util.Set)", new Object[]{receiptSet}, this,
                RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$PatchRedirect).isSupport) {
            return;
        }
        for (ChatReceiptData receiptData : receiptSet) {
            if (receiptData == null) {
                continue;
            }
            MessageFunctionHub.getInstance().updateMsgSendState(
                receiptData.getMsgId(), (short) -998, 1);
        }
    }

    /**
     * Loops while the queue has items: pause, drain a batch, then send it or, when offline, mark
     * it and stop.
     */
    public class DispatchTask implements Runnable {
        private DispatchTask() {
            boolean isSupport = RedirectProxy.redirect(
                    "ChatReceiptLogic$DispatchTask(com.huawei.hwespace.module.chat.logic.ChatReceiptLogic)",
                    new Object[]{ChatReceiptLogic.this}, this,
                    RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$DispatchTask$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$DispatchTask$PatchRedirect).isSupport) {
                return;
            }
            while (!receiptQueue.isEmpty()) {
                // The latch is never released, so this waits one second to batch up receipts
                try {
                    // If interrupted, the flag is restored and every pending receipt is discarded
                    // before returning.
                    dispatchSignal.await(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Logger.error("HW_DEBUG", e);
                    Thread.currentThread().interrupt();
                    receiptQueue.clear();

                    return;
                }
                // drainTo moves at most 50 receipts per pass; a backlog of 120 is handled as 50,
                // 50 and 20 across three passes, each after its own one-second wait.
                Set<ChatReceiptData> receiptData = new HashSet<>();
                receiptQueue.drainTo(receiptData, 50);
                // Another run may have emptied the queue during the wait; an empty batch just
                // re-checks the loop condition.
                if (receiptData.isEmpty()) {
                    continue;
                }

                // Returning here leaves any receipts beyond this batch in the queue until the next
                // setReceiptData call schedules another run.
                if (!NetworkUtil.isConnected()) {
                    handleOfflineReceiptState(receiptData);
                    return;
                }
                if (groupChat) {
                    handleGroupMsgReceipt(receiptData);
                } else {
                    handleP2PMsgReceipt(receiptData);
                }
            }
        }
    }

    /**
     * Entry point for callers; each receipt the queue accepts triggers an executor submission of
     * dispatchTask, so sending happens off the caller's thread.
     */
    public void setReceiptData(ChatReceiptData data) {
        if (RedirectProxy.redirect("setReceiptData(com.huawei.hwespace.module.chat.logic.ChatReceiptData)",
                new Object[]{data}, this,
                RedirectController.com_huawei_hwespace_module_chat_logic_ChatReceiptLogic$PatchRedirect).isSupport) {
            return;
        }
        if (receiptQueue.offer(data)) {
            ConcurrentExecutor.getInstance().execute(dispatchTask);
        }
    }
}
