package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.AppAuthInfo;

/**
 * Joining a meeting without signing in: by id and password, or by the random of a signed link (with the app's auth info).
 */
public class AnonymousJoinConfParam {
    private String confId;
    private String confPassword;
    private String confRandom;
    private AppAuthInfo appAuthInfo;
    private String nickname;
    private boolean isNeedSmsVerify;
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;

    public String getConfId() {
        return confId;
    }

    public AnonymousJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public AnonymousJoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public String getConfRandom() {
        return confRandom;
    }

    public AnonymousJoinConfParam setConfRandom(String confRandom) {
        this.confRandom = confRandom;
        return this;
    }

    public AppAuthInfo getAppAuthInfo() {
        return appAuthInfo;
    }

    public AnonymousJoinConfParam setAppAuthInfo(AppAuthInfo appAuthInfo) {
        this.appAuthInfo = appAuthInfo;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public AnonymousJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    public AnonymousJoinConfParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public AnonymousJoinConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public AnonymousJoinConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public AnonymousJoinConfParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }
}
