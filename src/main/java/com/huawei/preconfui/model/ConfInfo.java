package com.huawei.preconfui.model;

import com.huawei.preconfui.R;
import com.huawei.preconfui.utils.ConfTextBuilder;

/**
 * What a share of a meeting carries: its invitation (subject, time, meeting ID), password, guest
 * link and the webinar audience's link and password.
 */
public class ConfInfo {
    private String confPwd;
    private String confGuestUri;
    private String audienceJoinUri;
    private String audienceJoinPwd;
    private String oneRoomShareUrl;
    private AttendeeBaseInfo convener;
    private String inviteText;

    /**
     * What a share of this meeting carries: its invitation and the guest password.
     */
    public static ConfInfo newInstance(ConfDetail detail) {
        ConfInfo info = new ConfInfo();
        info.confPwd = detail.getGuestPwd();
        info.inviteText = ConfTextBuilder.build(detail, R.string.preconfui_conf_invite, false);
        return info;
    }

    public String getInviteText() {
        return inviteText;
    }

    public void setOneRoomShareUrl(String oneRoomShareUrl) {
        this.oneRoomShareUrl = oneRoomShareUrl;
    }

    public void setConvener(AttendeeBaseInfo convener) {
        this.convener = convener;
    }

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
