package com.huawei.cloudservice.mediaserviceui.conference.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;

/**
 * A meeting as the gateway's look-up by code gives it: its id, the app it belongs to, subject, media type, kind,
 * the attendee and chair codes, the length and the live addresses.
 */
public class WebinarConferenceInformation {
    private static final Gson GSON = new Gson();

    private String conferenceId;

    private String appId;

    private String topic;

    private int mediaType;

    private int type;

    private String attendeeCode;

    private String chairmanCode;

    private int duration;

    private String liveUrl;

    private String innerLiveUrl;

    public String getAppId() {
        return appId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getInnerLiveUrl() {
        return innerLiveUrl;
    }

    /**
     * The meeting as the media SDK takes it.
     */
    public ConferenceInfo convertToConferenceInfo() {
        JsonObject json = new JsonObject();
        json.addProperty("conferenceId", conferenceId);
        json.addProperty("topic", topic);
        json.addProperty("mediaType", mediaType);
        json.addProperty("type", type);
        json.addProperty("attendeeCode", attendeeCode);
        json.addProperty("chairmanCode", chairmanCode);
        json.addProperty("duration", duration);
        return GSON.fromJson(json, ConferenceInfo.class);
    }
}
