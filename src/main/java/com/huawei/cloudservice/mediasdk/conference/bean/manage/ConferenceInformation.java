package com.huawei.cloudservice.mediasdk.conference.bean.manage;

/**
 * A meeting as the conference server describes it: id, topic and settings.
 */
public class ConferenceInformation {
    private String conferenceId;

    private String topic;

    private ConferenceSettings conferenceSettings;

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public ConferenceSettings getConferenceSettings() {
        return conferenceSettings;
    }

    public void setConferenceSettings(ConferenceSettings conferenceSettings) {
        this.conferenceSettings = conferenceSettings;
    }

    @Override
    public String toString() {
        return "ConferenceInformation{" + conferenceId + ", " + topic + "}";
    }
}
