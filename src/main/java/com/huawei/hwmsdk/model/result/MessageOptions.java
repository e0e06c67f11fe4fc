package com.huawei.hwmsdk.model.result;

import java.util.List;

public class MessageOptions {
    private boolean isPrivate;

    private List<PrivateUserInfo> privateUserInfos;

    private int privateUserInfoSize;

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public MessageOptions setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    public List<PrivateUserInfo> getPrivateUserInfos() {
        return privateUserInfos;
    }

    public MessageOptions setPrivateUserInfos(List<PrivateUserInfo> privateUserInfos) {
        this.privateUserInfos = privateUserInfos;
        return this;
    }

    public int getPrivateUserInfoSize() {
        return privateUserInfoSize;
    }

    public MessageOptions setPrivateUserInfoSize(int privateUserInfoSize) {
        this.privateUserInfoSize = privateUserInfoSize;
        return this;
    }
}
