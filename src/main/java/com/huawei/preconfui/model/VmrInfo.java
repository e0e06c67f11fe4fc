package com.huawei.preconfui.model;

/**
 * A cloud meeting room (VMR) or the personal meeting ID: its IDs, name, passwords, capacity and the longest meeting it takes (minutes).
 */
public class VmrInfo {
    private String vmrId;
    private String confId;
    private String name;
    private String guestPwd;
    private String hostPwd;
    private int maxParties;
    private int duration;
    private MeetingIdType meetingIdType;

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public void setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
    }

    public int getMaxParties() {
        return maxParties;
    }

    public void setMaxParties(int maxParties) {
        this.maxParties = maxParties;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public MeetingIdType getMeetingIdType() {
        return meetingIdType;
    }

    public void setMeetingIdType(MeetingIdType meetingIdType) {
        this.meetingIdType = meetingIdType;
    }
}
