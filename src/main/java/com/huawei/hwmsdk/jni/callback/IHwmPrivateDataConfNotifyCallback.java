package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.ShareType;

public interface IHwmPrivateDataConfNotifyCallback {
    void onAnnotationAvailableChanged(ShareType shareType, boolean canDoAnnotation);

    void onReconnectTimeout();

    void onScreenShareStarted();
}
