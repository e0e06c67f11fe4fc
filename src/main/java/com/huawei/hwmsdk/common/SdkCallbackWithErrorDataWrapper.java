package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public class SdkCallbackWithErrorDataWrapper<T, E> implements SdkCallbackWithErrorData<T, E> {
    private final RemindableSdkCallbackWithErrorData<T, E> callback;

    public SdkCallbackWithErrorDataWrapper(RemindableSdkCallbackWithErrorData<T, E> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(SDKERR error, E errorData) {
        if (callback != null) {
            callback.onFailed(error, errorData);
            callback.onRemind(error);
        }
    }
}
