package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;

public interface IHwmPrivateDataConfNotifyCallback {
    void onAnnotationAvailableChanged(ShareType shareType, boolean canDoAnnotation);

    void onReconnectTimeout();

    void onScreenShareStarted();

    void onWatchingShareStatusChanged(ShareType shareType, ShareWatchingStatus shareWatchingStatus);

    void onCastShareStarted(CastType castType);

    void onCastShareStopped(SharingStopReason reason);

    void onWhiteboardShareStarted();

    void onWhiteboardShareStopped(SharingStopReason reason);

    void onWhiteboardRecvNotify(byte[] data, int length);

    void onRequestTokenErrorNotify();
}
