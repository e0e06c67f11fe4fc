package com.huawei.preconfui.model;

import java.util.List;
import com.huawei.preconfui.model.oneroom.OneRoomConfig;

/**
 * A booking as the gateway takes it: a cloud meeting (weLinkVO) or an offline one (local), with rooms and the one-room settings.
 */
public class MeetingBookRequest {
    private String meetingType;
    private MeetingCreateRequest weLinkVO;
    private Local local;
    private List<Room> rooms;
    private OneRoomConfig oneRoomConfig;
    private int topicApproval;
    private int materialPermission;
    private String[] publicScopes;
    private String location;
    private ConfConfigInfo confConfigInfo;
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

    public OneRoomConfig getOneRoomConfig() {
        return oneRoomConfig;
    }

    public void setOneRoomConfig(OneRoomConfig oneRoomConfig) {
        this.oneRoomConfig = oneRoomConfig;
    }

    public int getTopicApproval() {
        return topicApproval;
    }

    public void setTopicApproval(int topicApproval) {
        this.topicApproval = topicApproval;
    }

    public int getMaterialPermission() {
        return materialPermission;
    }

    public void setMaterialPermission(int materialPermission) {
        this.materialPermission = materialPermission;
    }

    public String[] getPublicScopes() {
        return publicScopes;
    }

    public void setPublicScopes(String[] publicScopes) {
        this.publicScopes = publicScopes;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ConfConfigInfo getConfConfigInfo() {
        return confConfigInfo;
    }

    public void setConfConfigInfo(ConfConfigInfo confConfigInfo) {
        this.confConfigInfo = confConfigInfo;
    }
}
