package com.huawei.preconfui.model;

/**
 * A meeting room booked with a meeting, for its own time.
 */
public class Room {
    private String roomID;
    private long roomStartTime;
    private long roomEndTime;
    private String roomName;
    private int status;
    private com.huawei.it.w3m.core.eventbus.MeetingRoom room;

    public String getRoomName() {
        return roomName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The room as the room page described it, when known.
     */
    public com.huawei.it.w3m.core.eventbus.MeetingRoom getRoom() {
        return room;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public long getRoomStartTime() {
        return roomStartTime;
    }

    public void setRoomStartTime(long roomStartTime) {
        this.roomStartTime = roomStartTime;
    }

    public long getRoomEndTime() {
        return roomEndTime;
    }

    public void setRoomEndTime(long roomEndTime) {
        this.roomEndTime = roomEndTime;
    }
}
