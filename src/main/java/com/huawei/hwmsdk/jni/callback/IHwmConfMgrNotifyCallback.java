package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

public interface IHwmConfMgrNotifyCallback {
    void onConfEndedNotify(SDKERR result, String message, ConfEndInfo confEndInfo);

    void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo);

    void onReJoinConfSuccessNotify(LeaveConfMode reason);

    void onStartReJoinConfNotify(LeaveConfMode reason);

    void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList list);

    void onJoinBreakoutConfFailedNotify(SDKERR sdkerr, String s, JoinConfFailedInfo joinConfFailedInfo);

    void onWaitingRoomInfoNotify(WaitingRoomInfo info);

    void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo info);

    void onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String s);

    /** Another account invites this user to its meeting: it rings here until answered. */
    void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo);
}
