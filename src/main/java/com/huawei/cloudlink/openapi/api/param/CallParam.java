package com.huawei.cloudlink.openapi.api.param;

/**
 * Whom to call: by third-party account, by number or by account, and whether with video.
 */
public class CallParam {
    private String nickName;

    private String number;

    private String thirdAccountId;

    private String account;

    private String calleeUuid;

    private boolean isVideo;

    public String getNickName() {
        return nickName;
    }

    public CallParam setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public CallParam setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public CallParam setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public CallParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getCalleeUuid() {
        return calleeUuid;
    }

    public CallParam setCalleeUuid(String calleeUuid) {
        this.calleeUuid = calleeUuid;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public CallParam setVideo(boolean video) {
        isVideo = video;
        return this;
    }
}
