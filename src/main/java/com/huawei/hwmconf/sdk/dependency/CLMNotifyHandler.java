package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.call.entity.HWMP2PConfRecordInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;

/**
 * What the host app is told when a meeting or call ends, or the user leaves a meeting; of the meeting's
 * details, and of a participant's poor network.
 */
public interface CLMNotifyHandler {
    void onCallEnded(CallInfo callInfo);

    void onConfEnded(ConfEndedReason confEndedReason);

    void onConfEnded(int result, String description);

    void onLeaveConf(int result);

    void onP2PConfRecord(HWMP2PConfRecordInfo recordInfo);

    void onConfDetailNotify(ConfInfo confInfo);

    void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo info);
}
