package com.huawei.hwmconf.presentation.model;

/**
 * One subtitle line of the meeting: who said it, what, and when (milliseconds since the epoch).
 */
public class SubtitlesRecordModel {
    private int userId;
    private String msgId;
    private String name;
    private String msg;
    private long timeStamp;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
