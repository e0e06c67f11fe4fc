package com.huawei.hwmsdk.model.result;

public class SharingInfo {
    private boolean isSharing;

    public boolean getIsSharing() {
        return isSharing;
    }

    public SharingInfo setIsSharing(boolean isSharing) {
        this.isSharing = isSharing;
        return this;
    }
}
