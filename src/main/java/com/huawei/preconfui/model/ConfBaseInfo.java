package com.huawei.preconfui.model;

/**
 * A meeting as lists and filters see it: ids, subject, times (ms), media type, the gateway's
 * status and the state the app derives, and whether the user hosts it.
 */
public class ConfBaseInfo {
    protected String bookingId;
    protected String confId;
    protected String confUUId;
    protected String confSubject;
    protected String confType;
    protected long startTime;
    protected long endTime;
    protected ConfMediaType mediaType;
    protected String status;
    protected ConfState confStateType;
    protected boolean host;
    protected boolean isWebinar;
    protected String guestPwd;
    protected String hostPwd;
    protected String scheduserName;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfUUId() {
        return confUUId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public String getConfType() {
        return confType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public String getStatus() {
        return status;
    }

    public ConfState getConfStateType() {
        return confStateType;
    }

    public void setConfStateType(ConfState confStateType) {
        this.confStateType = confStateType;
    }

    public boolean isHost() {
        return host;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public String getScheduserName() {
        return scheduserName;
    }
}
