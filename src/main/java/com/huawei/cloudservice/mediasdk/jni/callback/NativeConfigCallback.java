package com.huawei.cloudservice.mediasdk.jni.callback;

/**
 * The native layer asks for fresh user info and token through this.
 */
public interface NativeConfigCallback {
    void requestRefreshAuthInfo();
}
