package com.huawei.preconfui.model;

/**
 * Cancel request of a meeting series: no sub-conference ids cancel the whole series.
 */
public class CancelCycleConfBean {
    private String meetingId;

    private String[] subIds;

    private int type;

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setSubIds(String[] subIds) {
        this.subIds = subIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
