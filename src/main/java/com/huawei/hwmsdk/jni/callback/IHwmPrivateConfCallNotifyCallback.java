package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.CallRecordInfo;

public interface IHwmPrivateConfCallNotifyCallback {
    void onEndCallNotify(CallRecordInfo callRecordInfo);
}
