package com.huawei.cloudservice.mediaserviceui.conference.bean;

import java.util.Map;

/**
 * The gateway's answer to the look-up of a meeting by its code: a code (0 found), a message, the meeting and the
 * meeting's configuration (key to value).
 */
public class QueryByCodeRes {
    private int code;

    private String message;

    private WebinarConferenceInformation conferenceInfo;

    private Map<String, String> config;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WebinarConferenceInformation getConferenceInfo() {
        return conferenceInfo;
    }

    public Map<String, String> getConfig() {
        return config;
    }
}
