package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ShareType;

public class SharingInfo {
    private boolean isSharing;

    public boolean getIsSharing() {
        return isSharing;
    }

    public SharingInfo setIsSharing(boolean isSharing) {
        this.isSharing = isSharing;
        return this;
    }

    private ShareType shareType;

    public ShareType getShareType() {
        return shareType;
    }

    public SharingInfo setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }
}
