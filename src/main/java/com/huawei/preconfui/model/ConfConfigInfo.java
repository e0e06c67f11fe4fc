package com.huawei.preconfui.model;

/**
 * A meeting's settings: notices (mail, SMS, calendar mail, public), guest password, meeting ID
 * type, who may call in and joining before the host.
 */
public class ConfConfigInfo {
    private boolean isSendNotify;
    private boolean isSendSms;
    private boolean isSendCalendar;
    private boolean isSendPublic;
    private String guestPwd;
    private boolean guestFreePwd;
    private int vmrIDType;
    private int callInRestriction;
    private Boolean allowGuestStartConf;
    private Integer joinBeforeHostTime;

    public void setSendNotify(boolean sendNotify) {
        this.isSendNotify = sendNotify;
    }

    public void setSendSms(boolean sendSms) {
        this.isSendSms = sendSms;
    }

    public void setSendCalendar(boolean sendCalendar) {
        this.isSendCalendar = sendCalendar;
    }

    public void setSendPublic(boolean sendPublic) {
        this.isSendPublic = sendPublic;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public void setGuestFreePwd(boolean guestFreePwd) {
        this.guestFreePwd = guestFreePwd;
    }

    public void setVmrIDType(int vmrIDType) {
        this.vmrIDType = vmrIDType;
    }

    public void setCallInRestriction(int callInRestriction) {
        this.callInRestriction = callInRestriction;
    }

    public void setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
    }

    public Integer getJoinBeforeHostTime() {
        return joinBeforeHostTime;
    }

    /**
     * Whether guests may start the meeting; null when the server did not say.
     */
    public Boolean isAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public boolean isGuestFreePwd() {
        return guestFreePwd;
    }

    public int getCallInRestriction() {
        return callInRestriction;
    }

    public void setJoinBeforeHostTime(int joinBeforeHostTime) {
        this.joinBeforeHostTime = joinBeforeHostTime;
    }

    public boolean isSendNotify() {
        return isSendNotify;
    }

    public boolean isSendSms() {
        return isSendSms;
    }

    public boolean isSendCalendar() {
        return isSendCalendar;
    }

    public boolean isSendPublic() {
        return isSendPublic;
    }
}
