package com.huawei.cloudservice.mediasdk.conference.bean.control;

/**
 * A host's invitation to an audience member to speak.
 */
public class InviteLinkMicInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
