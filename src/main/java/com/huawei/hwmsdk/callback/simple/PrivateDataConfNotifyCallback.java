package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.ShareType;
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
}
