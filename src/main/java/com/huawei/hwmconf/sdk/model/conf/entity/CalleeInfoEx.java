package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * A callee together with the name shown for it.
 */
public class CalleeInfoEx extends CalleeInfo {
    private final String nickName;

    public CalleeInfoEx(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
