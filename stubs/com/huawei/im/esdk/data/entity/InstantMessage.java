// Stand-in for the IM SDK's message record: its id, sender, receiver, text, time, the kind of sender (1: a public
// account) and its translation (transform text, and its status: 2 is hidden).
package com.huawei.im.esdk.data.entity;

public class InstantMessage {
    private String messageId;
    private String fromId;
    private int senderType;
    private String toId;
    private String content;
    private long time;
    private String transformText;
    private int transformStatus;

    public InstantMessage() {
    }

    public InstantMessage(String messageId, String fromId, int senderType) {
        this.messageId = messageId;
        this.fromId = fromId;
        this.senderType = senderType;
    }

    /** A text message from one account to another, sent at this time. */
    public InstantMessage(String messageId, String fromId, String toId, String content, long time) {
        this(messageId, fromId, 0);
        this.toId = toId;
        this.content = content;
        this.time = time;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getSenderType() {
        return senderType;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getTransformText() {
        return transformText;
    }

    public void setTransformText(String transformText) {
        this.transformText = transformText;
    }

    public int getTransformStatus() {
        return transformStatus;
    }

    public void setTransformStatus(int transformStatus) {
        this.transformStatus = transformStatus;
    }

    /** A copy of this record (the message table keeps its own rows). */
    public InstantMessage copy() {
        InstantMessage copy = new InstantMessage(messageId, fromId, toId, content, time);
        copy.senderType = senderType;
        copy.transformText = transformText;
        copy.transformStatus = transformStatus;
        return copy;
    }
}
