package com.huawei.cloudservice.mediasdk.conference.entry;

import java.util.Map;
import java.util.List;

public class ConferenceStateInfo {
    private String agenda;
    private boolean annotating;
    private String attendeeCode;
    private String audienceCode;
    private int audienceNum;
    private Map<String, String> businessStates;
    private String chairmanCode;
    private String chairmanCombinedId;
    private String chairmanNickname;
    private boolean confMicMute;
    private String conferenceId;
    private int duration;
    private int enableCloudRecord;
    private String endTime;
    private String lockedUserCombinedId;
    private String maxMediaNumber;
    private int mediaType;
    private String myUserId;
    private Integer openShare;
    private int originalRole;
    private List<ConfUserInfo> participants;
    private int role;
    private String topic;
    private int type;
    private int waitingRoomState;

    public String getAgenda() {
        return agenda;
    }

    public ConferenceStateInfo setAgenda(String agenda) {
        this.agenda = agenda;
        return this;
    }

    public boolean isAnnotating() {
        return annotating;
    }

    public String getAttendeeCode() {
        return attendeeCode;
    }

    public String getAudienceCode() {
        return audienceCode;
    }

    public int getAudienceNum() {
        return audienceNum;
    }

    public Map<String, String> getBusinessStates() {
        return businessStates;
    }

    public String getChairmanCode() {
        return chairmanCode;
    }

    public String getChairmanCombinedId() {
        return chairmanCombinedId;
    }

    public String getChairmanNickname() {
        return chairmanNickname;
    }

    public ConferenceStateInfo setChairmanNickname(String chairmanNickname) {
        this.chairmanNickname = chairmanNickname;
        return this;
    }

    public boolean isConfMicMute() {
        return confMicMute;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public int getDuration() {
        return duration;
    }

    public ConferenceStateInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getEnableCloudRecord() {
        return enableCloudRecord;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLockedUserCombinedId() {
        return lockedUserCombinedId;
    }

    public String getMaxMediaNumber() {
        return maxMediaNumber;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public Integer getOpenShare() {
        return openShare;
    }

    public int getOriginalRole() {
        return originalRole;
    }

    public List<ConfUserInfo> getParticipants() {
        return participants;
    }

    public ConferenceStateInfo setParticipants(List<ConfUserInfo> participants) {
        this.participants = participants;
        return this;
    }

    public int getRole() {
        return role;
    }

    public String getTopic() {
        return topic;
    }

    public ConferenceStateInfo setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public int getType() {
        return type;
    }

    public ConferenceStateInfo setType(int type) {
        this.type = type;
        return this;
    }

    public int getWaitingRoomState() {
        return waitingRoomState;
    }
}
