package com.huawei.cloudservice.mediasdk.conference.bean;

import java.util.List;

/**
 * What a running meeting's record on the server is updated with.
 */
public class OngoingConfInfo {
    private String topic;

    private String agenda;

    private int type;

    private int duration;

    private List<Participant> participants;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }
}
