// Stand-in for the IM SDK's message record: its id, sender and the kind of sender (1: a public account).
package com.huawei.im.esdk.data.entity;

public class InstantMessage {
    private final String messageId;
    private final String fromId;
    private final int senderType;

    public InstantMessage(String messageId, String fromId, int senderType) {
        this.messageId = messageId;
        this.fromId = fromId;
        this.senderType = senderType;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getSenderType() {
        return senderType;
    }
}
