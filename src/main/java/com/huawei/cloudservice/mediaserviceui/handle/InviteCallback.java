package com.huawei.cloudservice.mediaserviceui.handle;

/**
 * Told of what the user picked to invite.
 */
public interface InviteCallback<T> {
    void onSuccess(T result);
}
