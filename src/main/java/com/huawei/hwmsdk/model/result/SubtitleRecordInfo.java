package com.huawei.hwmsdk.model.result;

public class SubtitleRecordInfo {
    private boolean msgId;
    private RealTimeSubtitle realTimeSubtitle;
    private String timeStamp;

    public boolean getMsgId() {
        return msgId;
    }

    public RealTimeSubtitle getRealTimeSubtitle() {
        return realTimeSubtitle;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public SubtitleRecordInfo setMsgId(boolean msgId) {
        this.msgId = msgId;
        return this;
    }

    public SubtitleRecordInfo setRealTimeSubtitle(RealTimeSubtitle realTimeSubtitle) {
        this.realTimeSubtitle = realTimeSubtitle;
        return this;
    }

    public SubtitleRecordInfo setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
