package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * A message the meeting's members send each other as app data (JSON): its type and command, whom it is about,
 * and the text to show in Chinese and English.
 */
public class NotifyDataBean {
    private String type;

    private String cmd;

    private String combinedId;

    private String msg;

    private String msgEn;

    public String getType() {
        return type;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCombinedId() {
        return combinedId;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgEn() {
        return msgEn;
    }
}
