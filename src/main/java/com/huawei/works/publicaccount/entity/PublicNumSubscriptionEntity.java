package com.huawei.works.publicaccount.entity;

/**
 * The server's answer to a follow or unfollow request.
 */
public class PublicNumSubscriptionEntity {
    public String code;
    public String message;

    public boolean isSuccess() {
        return "200".equals(code) || "0".equals(code);
    }

    public String getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
    public String getErrorMsg() {
        return getErrorMessage();
    }
}
