package com.huawei.preconfui.model;

import java.util.List;

/**
 * A meeting topic as the gateway returns it; the duration is in milliseconds.
 */
public class ConfTopicResponse {
    private String id;

    private String bookingId;

    private String name;

    private String remark;

    private String category;

    private String duration;

    private int isVote;

    private String createdBy;

    private List<AttendeeInfo> attendees;

    private List<Material> materialList;

    public String getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getCategory() {
        return category;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * 1 when the topic has a vote.
     */
    public int isVote() {
        return isVote;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public List<AttendeeInfo> getAttendees() {
        return attendees;
    }

    public List<Material> getMaterialList() {
        return materialList;
    }
}
