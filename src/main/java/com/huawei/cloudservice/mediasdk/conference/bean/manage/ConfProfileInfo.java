package com.huawei.cloudservice.mediasdk.conference.bean.manage;

/**
 * The conference service's profile: the video settings meetings use.
 */
public class ConfProfileInfo {
    private ConferenceVideo conferenceVideo;

    public ConferenceVideo getConferenceVideo() {
        return conferenceVideo;
    }

    public void setConferenceVideo(ConferenceVideo conferenceVideo) {
        this.conferenceVideo = conferenceVideo;
    }
}
