package com.huawei.preconfui.callback;

/**
 * This Callback give at failure event.
 */
public interface FailableCallback<T> extends BaseCallback<T> {

    /**
     * Adds a failure path carrying an error code and message alongside BaseCallback.
     */
    void onFailed(int errCode, String msg);
}
