package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LoginClientType;

public class AnonymousJoinConfParam {
    private String appAuthInfo;
    private String baseJoinConfParam;
    private LoginClientType clientType;
    private String confId;
    private String confRandom;
    private String nickname;

    public String getAppAuthInfo() {
        return appAuthInfo;
    }

    public AnonymousJoinConfParam setAppAuthInfo(String appAuthInfo) {
        this.appAuthInfo = appAuthInfo;
        return this;
    }

    public String getBaseJoinConfParam() {
        return baseJoinConfParam;
    }

    public LoginClientType getClientType() {
        return clientType;
    }

    public AnonymousJoinConfParam setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfRandom() {
        return confRandom;
    }

    public AnonymousJoinConfParam setConfRandom(String confRandom) {
        this.confRandom = confRandom;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public AnonymousJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public AnonymousJoinConfParam setBaseJoinConfParam(String baseJoinConfParam) {
        this.baseJoinConfParam = baseJoinConfParam;
        return this;
    }

    public AnonymousJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }
}
