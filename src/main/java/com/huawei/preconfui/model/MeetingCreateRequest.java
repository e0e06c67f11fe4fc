package com.huawei.preconfui.model;

import java.util.List;
import java.util.Map;

/**
 * A cloud meeting to create: media, start (GMT), length in minutes, attendees, zone, cycle type and the extended settings (JSON).
 */
public class MeetingCreateRequest {
    private String[] updateTypes;

    /**
     * What a change changes (the gateway's names).
     */
    public void setUpdateTypes(String[] updateTypes) {
        this.updateTypes = updateTypes;
    }

    private boolean confirmSchedule;
    private String cycleSubConfID;

    public void setConfirmSchedule(boolean confirmSchedule) {
        this.confirmSchedule = confirmSchedule;
    }

    public void setCycleSubConfID(String cycleSubConfID) {
        this.cycleSubConfID = cycleSubConfID;
    }
    private String mediaTypes;
    private int length;
    private String startTime;
    private List<Map<String, Object>> attendees;
    private int timeZoneID;
    private int conferenceType;
    private String subject;
    private String extendInfo;
    private int meetingType;
    private int vmrFlag;
    private Integer wlkMaxParticipant;
    private String description;

    public String getMediaTypes() {
        return mediaTypes;
    }

    public void setMediaTypes(String mediaTypes) {
        this.mediaTypes = mediaTypes;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<Map<String, Object>> getAttendees() {
        return attendees;
    }

    public void setAttendees(List<Map<String, Object>> attendees) {
        this.attendees = attendees;
    }

    public int getTimeZoneID() {
        return timeZoneID;
    }

    public void setTimeZoneID(int timeZoneID) {
        this.timeZoneID = timeZoneID;
    }

    public int getConferenceType() {
        return conferenceType;
    }

    public void setConferenceType(int conferenceType) {
        this.conferenceType = conferenceType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public int getVmrFlag() {
        return vmrFlag;
    }

    public void setVmrFlag(int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public Integer getWlkMaxParticipant() {
        return wlkMaxParticipant;
    }

    public void setWlkMaxParticipant(Integer wlkMaxParticipant) {
        this.wlkMaxParticipant = wlkMaxParticipant;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
