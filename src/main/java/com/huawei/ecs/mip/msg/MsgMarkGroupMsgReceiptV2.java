package com.huawei.ecs.mip.msg;

import java.util.List;

/** 群消息已读回执: the messages of a group read by the user, per sender. */
public class MsgMarkGroupMsgReceiptV2 {
    /** The ids of one sender's messages that were read. */
    public static class AccountMsgInfo {
        private String senderAccount;
        private List<Long> msgIds;

        public String getSenderAccount() {
            return senderAccount;
        }

        public void setSenderAccount(String senderAccount) {
            this.senderAccount = senderAccount;
        }

        public List<Long> getMsgIds() {
            return msgIds;
        }

        public void setMsgIds(List<Long> msgIds) {
            this.msgIds = msgIds;
        }
    }
}
