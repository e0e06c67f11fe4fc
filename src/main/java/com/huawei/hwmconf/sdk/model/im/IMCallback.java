package com.huawei.hwmconf.sdk.model.im;

/**
 * The answer to a chat request: on success the message or channel id with the backend's result,
 * on failure the id with the error code and its description.
 */
public interface IMCallback {
    void onSuccess(String id, Object result);

    void onFailure(String id, int errorCode, String errorDesc);
}
