package com.huawei.cloudservice.mediaserviceui.core.callback;

/**
 * A yes or no answer, e.g. whether a permission was granted.
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
