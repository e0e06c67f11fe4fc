package com.huawei.hwmsdk.model.result;

public class AppIdAuthInfo {
    private String thirdUserId;
    private String nonce;
    private String userName;
    private String userEmail;
    private String userPhone;
    private long expireTime;
    private String signature;

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AppIdAuthInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthInfo setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthInfo setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public AppIdAuthInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public AppIdAuthInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }
}
