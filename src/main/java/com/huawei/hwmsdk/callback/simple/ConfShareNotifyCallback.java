package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class ConfShareNotifyCallback implements IHwmConfShareNotifyCallback {
    @Override
    public void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus) {
    }

    @Override
    public void onSharingUserInfoChanged(AttendeeInfo attendeeInfo) {
    }

    @Override
    public void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {
    }

    @Override
    public void onSharingStoppedNotify(SharingStopReason sharingStopReason) {
    }
}
