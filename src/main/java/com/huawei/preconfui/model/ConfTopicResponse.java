package com.huawei.preconfui.model;

import java.util.List;

/**
 * A meeting topic as the gateway returns it.
 */
public class ConfTopicResponse {
    private String id;

    private String bookingId;

    private String title;

    private String content;

    private int duration;

    private int isVote;

    private List<AttendeeInfo> attendees;

    public String getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * 1 when the topic has a vote.
     */
    public int isVote() {
        return isVote;
    }

    public List<AttendeeInfo> getAttendees() {
        return attendees;
    }
}
