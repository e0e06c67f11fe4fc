package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * Body of the look-up of a meeting by its code: the meeting code, the meeting's password and, for a guest, the
 * guest's id.
 */
public class WebinarQueryConferenceReq {
    private String conferenceCode;

    private String password;

    private String uuid;

    public WebinarQueryConferenceReq(String conferenceCode, String password) {
        this.conferenceCode = conferenceCode;
        this.password = password;
    }

    public WebinarQueryConferenceReq(String conferenceCode, String password, String uuid) {
        this(conferenceCode, password);
        this.uuid = uuid;
    }
}
