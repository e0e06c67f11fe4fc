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
}
