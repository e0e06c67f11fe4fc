package com.huawei.preconfui.callback;

/**
 * A callback that hands on the result of a call that succeeded.
 */
public interface BaseCallback<T> {
    void onSuccess(T result);
}
