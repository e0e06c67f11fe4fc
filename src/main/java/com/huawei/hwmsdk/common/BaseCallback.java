package com.huawei.hwmsdk.common;

/**
 * Base of the dispatchers that turn the native engine's JSON notifications into listener calls.
 */
public class BaseCallback {
    private final String callbackName;

    public BaseCallback(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
