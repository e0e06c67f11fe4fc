package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class PrivateConfCallNotifyCallback implements IHwmPrivateConfCallNotifyCallback {
    @Override
    public void onEndCallNotify(CallRecordInfo callRecordInfo) {
    }
}
