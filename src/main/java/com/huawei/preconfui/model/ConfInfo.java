package com.huawei.preconfui.model;

/**
 * What a share of a meeting carries: password, guest link and the webinar audience's link and
 * password.
 */
public class ConfInfo {
    private String confPwd;
    private String confGuestUri;
    private String audienceJoinUri;
    private String audienceJoinPwd;

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    public String getConfGuestUri() {
        return confGuestUri;
    }

    public void setConfGuestUri(String confGuestUri) {
        this.confGuestUri = confGuestUri;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public String getAudienceJoinPwd() {
        return audienceJoinPwd;
    }

    public void setAudienceJoinPwd(String audienceJoinPwd) {
        this.audienceJoinPwd = audienceJoinPwd;
    }
}
