package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Who starts a point-to-point meeting: the name shown to the callee.
 */
public class CallerInfo {
    private String nickName;

    public CallerInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
