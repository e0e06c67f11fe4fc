package com.huawei.hwmfoundation.callback;

public interface IHwmCallback<T> {
    void onSuccess(T result);

    void onFailed(int retCode, String desc);
}
