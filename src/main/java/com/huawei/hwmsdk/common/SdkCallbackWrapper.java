package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Hands a remindable callback to an SDK call: a failure reaches onFailed and then onRemind.
 */
public class SdkCallbackWrapper<T> implements SdkCallback<T> {
    private final RemindableSdkCallback<T> callback;

    public SdkCallbackWrapper(RemindableSdkCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(SDKERR error) {
        if (callback != null) {
            callback.onFailed(error);
            callback.onRemind(error);
        }
    }
}
