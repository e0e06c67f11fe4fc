package com.huawei.hwmbiz.login.api;

import com.huawei.hwmsdk.model.result.AppIdAuthInfo;

/**
 * Sign-in by the host app's own user: its user id, a nonce and, when it has them, the user's
 * name, mail and phone, plus the signature and its expiry.
 */
public class AppIdAuthParam {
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

    public AppIdAuthParam setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthParam setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AppIdAuthParam setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthParam setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthParam setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public AppIdAuthParam setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public AppIdAuthParam setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    /**
     * The same user as the native SDK's sign-in takes it.
     */
    public AppIdAuthInfo toAppIdAuthorizeInfo() {
        return new AppIdAuthInfo().setThirdUserId(thirdUserId).setNonce(nonce).setUserName(userName)
                .setUserEmail(userEmail).setUserPhone(userPhone).setExpireTime(expireTime).setSignature(signature);
    }

    @Override
    public String toString() {
        return "AppIdAuthParam{thirdUserId=" + thirdUserId + ", userName=" + userName + "}";
    }
}
