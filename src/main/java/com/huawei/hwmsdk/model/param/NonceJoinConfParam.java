package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LoginClientType;

public class NonceJoinConfParam {
    private String baseJoinConfParam;
    private LoginClientType clientType;
    private String confId;
    private String confRandom;
    private String nickname;

    public String getBaseJoinConfParam() {
        return baseJoinConfParam;
    }

    public LoginClientType getClientType() {
        return clientType;
    }

    public NonceJoinConfParam setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfRandom() {
        return confRandom;
    }

    public String getNickname() {
        return nickname;
    }

    public NonceJoinConfParam setBaseJoinConfParam(String baseJoinConfParam) {
        this.baseJoinConfParam = baseJoinConfParam;
        return this;
    }

    public NonceJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public NonceJoinConfParam setConfRandom(String confRandom) {
        this.confRandom = confRandom;
        return this;
    }

    public NonceJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }
}
