package com.huawei.it.w3m.core.eventbus;

/**
 * A meeting room picked in the room page (posted on the event bus): its id, name, booked time (ms), whether it needs approval, its status and the booking page's marks.
 */
public class MeetingRoom {
    private String id;
    private String name;
    private long startTime;
    private long endTime;
    private int approval;
    private int status;
    private boolean timeWarning;
    private boolean bookError;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getApproval() {
        return approval;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTimeWarning() {
        return timeWarning;
    }

    public void setTimeWarning(boolean timeWarning) {
        this.timeWarning = timeWarning;
    }

    public boolean isBookError() {
        return bookError;
    }

    public void setBookError(boolean bookError) {
        this.bookError = bookError;
    }
}
