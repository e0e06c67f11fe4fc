package com.huawei.preconfui.model;

import com.huawei.preconfui.model.oneroom.OneRoomConfig;

/**
 * The settings a booking carries both for the whole request and for an offline (local) meeting:
 * location, meeting configuration, topic approval, material permission, public scopes and the
 * one-room settings.
 */
public class BookingSettings {
    private OneRoomConfig oneRoomConfig;
    private int topicApproval;
    private int materialPermission;
    private String[] publicScopes;
    private String location;
    private ConfConfigInfo confConfigInfo;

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
