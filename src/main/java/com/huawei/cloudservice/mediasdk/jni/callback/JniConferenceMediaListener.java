package com.huawei.cloudservice.mediasdk.jni.callback;

/**
 * The native layer's media events for one meeting instance.
 */
public interface JniConferenceMediaListener {
}
