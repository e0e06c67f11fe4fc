package com.huawei.preconfui.model;

import java.util.List;

/**
 * An offline (local) meeting: subject, times (ms), zone, attendees, notices and room settings.
 */
public class Local extends BookingSettings {
    private String[] updateTypes;

    /**
     * What a change changes (the gateway's names).
     */
    public void setUpdateTypes(String[] updateTypes) {
        this.updateTypes = updateTypes;
    }
    private String subject;
    private long startTime;
    private long endTime;
    private int timeZoneId;
    private List<Attendee> attendees;
    private String description;
    private String id;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(int timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public List<Attendee> getAttendees() {
        return attendees;
    }

    public void setAttendees(List<Attendee> attendees) {
        this.attendees = attendees;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    /**
     * An attendee of an offline meeting: account and type.
     */
    public static class Attendee {
        private String userAccount;
        private String type;

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
