package com.huawei.hwmsdk.model.result;

public class SubtitleRecordInfo {
    private String msgId;
    private RealTimeSubtitle realTimeSubtitle;
    private long timeStamp;

    public String getMsgId() {
        return msgId;
    }

    public RealTimeSubtitle getRealTimeSubtitle() {
        return realTimeSubtitle;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public SubtitleRecordInfo setMsgId(String msgId) {
        this.msgId = msgId;
        return this;
    }

    public SubtitleRecordInfo setRealTimeSubtitle(RealTimeSubtitle realTimeSubtitle) {
        this.realTimeSubtitle = realTimeSubtitle;
        return this;
    }

    public SubtitleRecordInfo setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
