/*
 * Does nothing on every private share notification, because each method body is empty. A subclass,
 * such as the anonymous one in AuxManager, overrides only the events it cares about and silently
 * ignores the rest.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;

/**
 * Calls made through this base class have no effect on the caller, so an override is needed for
 * any event that should change state.
 */
public class PrivateConfShareNotifyCallback implements IHwmPrivateConfShareNotifyCallback {
    @Override
    public void onJoinConfShareNotify(SDKERR sdkerr, String elapse, int confHandle, boolean isCastShare) {
    }

    @Override
    public void onStartDataShareNotify(SDKERR sdkerr, String elapse, ScreenShareInfo shareInfo) {
    }

    @Override
    public void onDataSharingNotify(ScreenShareInfo shareInfo) {
    }

    @Override
    public void onScreenDataChangedNotify(int width, int height) {
    }

    @Override
    public void onRecvDataShareFailedNotify() {
    }

    @Override
    public void onDataShareErrorNotify(boolean isSender, SDKERR reason) {

    }

    @Override
    public void onShareStoppedNotify(boolean isSender) {
    }
}
