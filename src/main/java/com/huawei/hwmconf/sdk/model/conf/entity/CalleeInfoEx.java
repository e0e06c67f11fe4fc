package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * A callee together with the name shown for it.
 */
public class CalleeInfoEx extends CalleeInfo {
    public CalleeInfoEx(String nickName) {
        setNickName(nickName);
    }
}
