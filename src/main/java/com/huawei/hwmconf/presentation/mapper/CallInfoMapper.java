package com.huawei.hwmconf.presentation.mapper;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

/**
 * Turns the SDK's call records into what the host app is told.
 */
public class CallInfoMapper {
    public static CallInfo transCallEndInfoToCallInfo(CallRecordInfo callRecordInfo) {
        CallInfo callInfo = new CallInfo();
        callInfo.setVideo(callRecordInfo != null && callRecordInfo.getCallType() == CallType.VIDEO);
        return callInfo;
    }
}
