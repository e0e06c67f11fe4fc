package com.huawei.it.w3m.core.mdm.utils;

/**
 * Told how the MDM start ended: success, or the SDK's error code.
 */
public interface InitMDMCallBack {
    void onSuccess();

    void onFail(int errorCode);
}
