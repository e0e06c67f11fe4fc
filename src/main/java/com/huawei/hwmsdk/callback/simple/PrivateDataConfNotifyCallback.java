package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class PrivateDataConfNotifyCallback implements IHwmPrivateDataConfNotifyCallback {
    @Override
    public void onAnnotationAvailableChanged(ShareType shareType, boolean canDoAnnotation) {
    }

    @Override
    public void onReconnectTimeout() {
    }

    @Override
    public void onScreenShareStarted() {
    }

    @Override
    public void onWatchingShareStatusChanged(ShareType shareType, ShareWatchingStatus shareWatchingStatus) {
    }

    @Override
    public void onCastShareStarted(CastType castType) {
    }

    @Override
    public void onCastShareStopped(SharingStopReason reason) {
    }

    @Override
    public void onWhiteboardShareStarted() {
    }

    @Override
    public void onWhiteboardShareStopped(SharingStopReason reason) {
    }

    @Override
    public void onWhiteboardRecvNotify(byte[] data, int length) {
    }

    @Override
    public void onRequestTokenErrorNotify() {
    }
}
