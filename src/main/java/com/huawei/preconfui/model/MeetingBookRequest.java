package com.huawei.preconfui.model;

import java.util.List;

/**
 * A booking as the gateway takes it: a cloud meeting (weLinkVO) or an offline one (local), with rooms and the one-room settings.
 */
public class MeetingBookRequest extends BookingSettings {
    private String meetingType;
    private MeetingCreateRequest weLinkVO;
    private Local local;
    private List<Room> rooms;
    private int isOnlyOneRoom;

    /**
     * 1 when only the one-room settings change.
     */
    public void setIsOnlyOneRoom(int isOnlyOneRoom) {
        this.isOnlyOneRoom = isOnlyOneRoom;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public MeetingCreateRequest getWeLinkVO() {
        return weLinkVO;
    }

    public void setWeLinkVO(MeetingCreateRequest weLinkVO) {
        this.weLinkVO = weLinkVO;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }
}
