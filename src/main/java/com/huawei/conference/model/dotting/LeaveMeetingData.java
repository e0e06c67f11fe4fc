package com.huawei.conference.model.dotting;

/**
 * The tracking report of a meeting left: the SDK's end code and text, and the meeting's id.
 */
public class LeaveMeetingData {
    private final int retcode;

    private final String retmsg;

    private String meetingid;

    public LeaveMeetingData(int retcode, String retmsg) {
        this.retcode = retcode;
        this.retmsg = retmsg;
    }

    public String getMeetingid() {
        return meetingid;
    }

    public void setMeetingid(String meetingid) {
        this.meetingid = meetingid;
    }
}
