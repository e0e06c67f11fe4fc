package com.huawei.security.lock.bean;

/**
 * The signed-in user's details the lock reads (JSON of the logged-in user info): the user id (salt of the
 * PIN hash) and where a verification code can be sent.
 */
public class SecurityPhoneBean {
    private String userId;
    private String bindMobileCode;
    private String userEmail;

    public String getUserId() {
        return userId;
    }

    public String getBindMobileCode() {
        return bindMobileCode;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
