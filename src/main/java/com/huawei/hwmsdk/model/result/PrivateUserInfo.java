package com.huawei.hwmsdk.model.result;

/**
 * The receiver of a private chat message: its user uuid and the user agent of its device.
 */
public class PrivateUserInfo {
    private String priviteUserUuid;
    private String userAgent;

    public String getPriviteUserUuid() {
        return priviteUserUuid;
    }

    public PrivateUserInfo setPriviteUserUuid(String priviteUserUuid) {
        this.priviteUserUuid = priviteUserUuid;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public PrivateUserInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
