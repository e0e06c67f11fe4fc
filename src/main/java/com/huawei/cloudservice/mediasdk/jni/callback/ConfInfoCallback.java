package com.huawei.cloudservice.mediasdk.jni.callback;

/**
 * The native layer's answer to a request about one meeting.
 */
public interface ConfInfoCallback {
}
