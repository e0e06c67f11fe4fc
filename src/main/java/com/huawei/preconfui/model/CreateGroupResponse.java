package com.huawei.preconfui.model;

/**
 * The IM group made for a meeting.
 */
public class CreateGroupResponse {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
