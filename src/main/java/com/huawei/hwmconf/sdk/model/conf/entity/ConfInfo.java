package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * What the meeting UI passes on about a meeting: id, subject, passwords, times and kind.
 */
public class ConfInfo {
    private String confId;
    private String vmrConfId;
    private String confSubject;
    private String confPwd;
    private String confChairPwd;
    private String confGuestUri;
    private long confStartTime;
    private long confEndTime;
    private ConfType confType = ConfType.COMMON;
    private boolean chairman;
    private boolean inBreakoutSubConf;
    private boolean otherCorpConf;

    /**
     * Takes the meeting's details from the SDK's meeting info; empty for none.
     */
    public static ConfInfo newInstance(MeetingInfo meetingInfo) {
        ConfInfo confInfo = new ConfInfo();
        if (meetingInfo == null) {
            return confInfo;
        }
        confInfo.confId = meetingInfo.getConfId();
        confInfo.vmrConfId = meetingInfo.getVmrConfId();
        confInfo.confSubject = meetingInfo.getConfSubject();
        confInfo.confPwd = meetingInfo.getGuestPwd();
        confInfo.confChairPwd = meetingInfo.getHostPwd();
        confInfo.confStartTime = meetingInfo.getStartTime();
        confInfo.confEndTime = meetingInfo.getEndTime();
        confInfo.confType = meetingInfo.getIsWebinar() ? ConfType.WEBINAR : ConfType.COMMON;
        confInfo.chairman = meetingInfo.isHost();
        confInfo.inBreakoutSubConf = meetingInfo.getIsBreakoutSubConf();
        return confInfo;
    }

    public String getConfId() {
        return confId;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    public String getConfChairPwd() {
        return confChairPwd;
    }

    public String getConfGuestUri() {
        return confGuestUri;
    }

    public void setConfGuestUri(String confGuestUri) {
        this.confGuestUri = confGuestUri;
    }

    public long getConfStartTime() {
        return confStartTime;
    }

    public void setConfStartTime(long confStartTime) {
        this.confStartTime = confStartTime;
    }

    public long getConfEndTime() {
        return confEndTime;
    }

    public void setConfEndTime(long confEndTime) {
        this.confEndTime = confEndTime;
    }

    public ConfType getConfType() {
        return confType;
    }

    public boolean isChairman() {
        return chairman;
    }

    public boolean isInBreakoutSubConf() {
        return inBreakoutSubConf;
    }

    public boolean isOtherCorpConf() {
        return otherCorpConf;
    }

    public void setOtherCorpConf(boolean otherCorpConf) {
        this.otherCorpConf = otherCorpConf;
    }

    private String audienceJoinUri;

    private String audienceJoinPwd;

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public String getAudienceJoinPwd() {
        return audienceJoinPwd;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public void setAudienceJoinPwd(String audienceJoinPwd) {
        this.audienceJoinPwd = audienceJoinPwd;
    }
}
