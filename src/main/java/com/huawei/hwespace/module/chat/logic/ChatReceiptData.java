package com.huawei.hwespace.module.chat.logic;

import java.util.Objects;

/**
 * A read receipt to send: the message read and who sent it. The same message of the same sender is one receipt.
 */
public class ChatReceiptData {
    private final String msgId;
    private final String senderAccount;

    public ChatReceiptData(String msgId, String senderAccount) {
        this.msgId = msgId;
        this.senderAccount = senderAccount;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSenderAccount() {
        return senderAccount;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatReceiptData && Objects.equals(msgId, ((ChatReceiptData) o).msgId)
                && Objects.equals(senderAccount, ((ChatReceiptData) o).senderAccount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgId, senderAccount);
    }
}
