package com.huawei.hwmfoundation.hook.api;

/**
 * A cache kept by the API factory that drops its content when asked.
 */
public interface ClearableApi {
    void onClear();
}
