package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class ConfMgrNotifyCallback implements IHwmConfMgrNotifyCallback {
    @Override
    public void onConfEndedNotify(SDKERR result, String message, ConfEndInfo confEndInfo) {
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
    }

    @Override
    public void onReJoinConfSuccessNotify(LeaveConfMode reason) {
    }

    @Override
    public void onStartReJoinConfNotify(LeaveConfMode reason) {
    }

    @Override
    public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList list) {
    }

    @Override
    public void onJoinBreakoutConfFailedNotify(SDKERR sdkerr, String s, JoinConfFailedInfo joinConfFailedInfo) {
    }

    @Override
    public void onWaitingRoomInfoNotify(WaitingRoomInfo info) {
    }

    @Override
    public void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo info) {
    }

    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String s) {
    }

    @Override
    public void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo) {
    }
}
