package com.huawei.preconfui.outside.request;

/**
 * A cancellation that another part asks for: the meeting and its type.
 */
public class CancelConfRequest {
    private String confId;
    private String meetingType;

    public String getConfId() {
        return confId;
    }

    public String getMeetingType() {
        return meetingType;
    }
}
