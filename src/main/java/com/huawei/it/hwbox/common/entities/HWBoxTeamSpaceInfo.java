package com.huawei.it.hwbox.common.entities;

import java.io.Serializable;

/**
 * A team space of the cloud drive: its id, name, the user's role in it and the app it belongs to.
 */
public class HWBoxTeamSpaceInfo implements Serializable {
    private String teamSpaceId;
    private String name;
    private String role;
    private String appid;
    private boolean isOwner;

    public String getTeamSpaceId() {
        return teamSpaceId;
    }

    public void setTeamSpaceId(String teamSpaceId) {
        this.teamSpaceId = teamSpaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }
}
