package com.huawei.hwmfoundation.callback;

/**
 * Result of an SDK call: the value, or an error code and its description.
 */
public interface HwmCallback<T> {
    void onSuccess(T result);

    void onFailed(int retCode, String desc);
}
