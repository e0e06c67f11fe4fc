package com.huawei.cloudservice.mediasdk.conference.bean;

import java.util.Map;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import java.util.List;

public class ConferenceInfo {
    private String agenda;
    private boolean annotating;
    private String attendeeCode;
    private Map<String, ConfUserInfo> attendeeUserInfoMap;
    private String audienceCode;
    private int audienceNum;
    private Map<String, String> businessStates;
    private String chairmanCode;
    private String chairmanNickname;
    private Map<String, Object> confLocalExtension = new java.util.HashMap<>();
    private String conferenceId;
    private String curVolume;
    private int duration;
    private boolean enableCamera;
    private boolean enableMic;
    private Long endTime;
    private Integer joinType;
    private int maxMediaNumber;
    private int mediaProvider;
    private int mediaType;
    private String myUserId;
    private Integer openShare;
    private List<ConfUserInfo> participants;
    private boolean raiseHanded;
    private String siteId;
    private String topic;
    private Integer type;
    private int waitingRoomState;

    public String getAgenda() {
        return agenda;
    }

    public ConferenceInfo setAgenda(String agenda) {
        this.agenda = agenda;
        return this;
    }

    public boolean isAnnotating() {
        return annotating;
    }

    public String getAttendeeCode() {
        return attendeeCode;
    }

    public ConferenceInfo setAttendeeCode(String attendeeCode) {
        this.attendeeCode = attendeeCode;
        return this;
    }

    public Map<String, ConfUserInfo> getAttendeeUserInfoMap() {
        return attendeeUserInfoMap;
    }

    public ConferenceInfo setAttendeeUserInfoMap(Map<String, ConfUserInfo> attendeeUserInfoMap) {
        this.attendeeUserInfoMap = attendeeUserInfoMap;
        return this;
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

    public ConferenceInfo setChairmanCode(String chairmanCode) {
        this.chairmanCode = chairmanCode;
        return this;
    }

    public String getChairmanNickname() {
        return chairmanNickname;
    }

    public ConferenceInfo setChairmanNickname(String chairmanNickname) {
        this.chairmanNickname = chairmanNickname;
        return this;
    }

    public Map<String, Object> getConfLocalExtension() {
        return confLocalExtension;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getCurVolume() {
        return curVolume;
    }

    public int getDuration() {
        return duration;
    }

    public ConferenceInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnableMic() {
        return enableMic;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getJoinType() {
        return joinType;
    }

    public int getMaxMediaNumber() {
        return maxMediaNumber;
    }

    public int getMediaProvider() {
        return mediaProvider;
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

    public ConferenceInfo setOpenShare(int openShare) {
        this.openShare = openShare;
        return this;
    }

    public List<ConfUserInfo> getParticipants() {
        return participants;
    }

    public ConferenceInfo setParticipants(List<ConfUserInfo> participants) {
        this.participants = participants;
        return this;
    }

    public boolean isRaiseHanded() {
        return raiseHanded;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTopic() {
        return topic;
    }

    public ConferenceInfo setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public ConferenceInfo setType(int type) {
        this.type = type;
        return this;
    }

    public int getWaitingRoomState() {
        return waitingRoomState;
    }

    private boolean chairman;

    /**
     * The user holds the meeting's chair.
     */
    public boolean isChairman() {
        return chairman;
    }

    /**
     * The meeting as it is shared with people invited: everything but its participants and the chairman's code.
     */
    public ConferenceInfo copyShareInfo() {
        ConferenceInfo copy = deepClone();
        copy.chairmanCode = null;
        copy.participants = null;
        copy.attendeeUserInfoMap = null;
        return copy;
    }

    /**
     * A copy of the meeting that shares nothing with it.
     */
    public ConferenceInfo deepClone() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(this), ConferenceInfo.class);
    }
}
