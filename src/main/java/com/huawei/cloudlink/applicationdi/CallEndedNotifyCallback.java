/*
 * Forwards the end-of-call notification to the app's notify handler. The call record is converted
 * to a CallInfo and passed to onCallEnded; nothing is sent when the SDK config or its notify
 * handler is missing.
 */
package com.huawei.cloudlink.applicationdi;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.presentation.mapper.CallInfoMapper;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

public class CallEndedNotifyCallback extends PrivateConfCallNotifyCallback {
    private static final String TAG = "e";

    @Override
    public void onEndCallNotify(CallRecordInfo callRecordInfo) {
        HCLog.info(TAG, " onEndCallNotify");
        if (HWMSdk.getSdkConfig() == null || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        }
        CallInfo info = CallInfoMapper.transCallEndInfoToCallInfo(callRecordInfo);
        HWMSdk.getSdkConfig().getNotifyHandler().onCallEnded(info);
    }
}
