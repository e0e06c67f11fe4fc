package com.huawei.hwmsdk.model.result;

public class MessageOptions {
    private boolean isPrivate;

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public MessageOptions setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    private java.util.List<PrivateUserInfo> privateUserInfos = new java.util.ArrayList<>();

    private int privateUserInfoSize;

    public java.util.List<PrivateUserInfo> getPrivateUserInfos() {
        return privateUserInfos;
    }

    public MessageOptions setPrivateUserInfos(java.util.List<PrivateUserInfo> privateUserInfos) {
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
