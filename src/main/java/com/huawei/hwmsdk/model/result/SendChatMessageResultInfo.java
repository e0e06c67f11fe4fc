package com.huawei.hwmsdk.model.result;

/**
 * The meeting's answer to a sent chat message: the id and time the server gave it.
 */
public class SendChatMessageResultInfo {
    private long msgId;
    private long serverSendTime;

    public long getMsgId() {
        return msgId;
    }

    public SendChatMessageResultInfo setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public long getServerSendTime() {
        return serverSendTime;
    }

    public SendChatMessageResultInfo setServerSendTime(long serverSendTime) {
        this.serverSendTime = serverSendTime;
        return this;
    }
}
