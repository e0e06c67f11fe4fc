package com.huawei.cloudservice.mediaserviceui.core.callback;

/**
 * Result of getting a media service token: whether the user holds a valid one.
 */
public interface AuthCallback {
    void onResult(boolean success);
}
