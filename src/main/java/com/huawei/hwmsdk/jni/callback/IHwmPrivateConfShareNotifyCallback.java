/*
 * Declares the listener contract for data sharing events: start, join, stop, errors, screen size
 * changes and receive failures. Its 7 methods return void with no default body.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;

public interface IHwmPrivateConfShareNotifyCallback {
    void onStartDataShareNotify(SDKERR err, String desc, ScreenShareInfo info);

    /**
     * Only a width is passed, with no height, alongside the SDKERR, description and a boolean
     * flag.
     */
    void onJoinConfShareNotify(SDKERR err, String desc, int width, boolean isNeed);

    void onShareStoppedNotify(boolean showSharingText);

    void onDataShareErrorNotify(boolean showWarningText, SDKERR err);

    void onScreenDataChangedNotify(int width, int height);

    void onDataSharingNotify(ScreenShareInfo info);

    void onRecvDataShareFailedNotify();
}
