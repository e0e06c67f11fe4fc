package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.call.entity.HWMP2PConfRecordInfo;

/**
 * What the host app is told when a meeting or call ends.
 */
public interface CLMNotifyHandler {
    void onCallEnded(CallInfo callInfo);

    void onConfEnded(ConfEndedReason confEndedReason);

    void onConfEnded(int result, String description);

    void onP2PConfRecord(HWMP2PConfRecordInfo recordInfo);
}
