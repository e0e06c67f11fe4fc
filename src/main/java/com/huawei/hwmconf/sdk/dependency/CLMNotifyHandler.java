package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.call.entity.HWMP2PConfRecordInfo;

/**
 * What the host app is told when a meeting or call ends, or the user leaves a meeting.
 */
public interface CLMNotifyHandler {
    void onCallEnded(CallInfo callInfo);

    void onConfEnded(ConfEndedReason confEndedReason);

    void onConfEnded(int result, String description);

    void onLeaveConf(int result);

    void onP2PConfRecord(HWMP2PConfRecordInfo recordInfo);
}
