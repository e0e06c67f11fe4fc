package com.huawei.cloudservice.mediasdk.conference.bean.control;

/**
 * An audience member's request to speak.
 */
public class ApplyLinkMicInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
