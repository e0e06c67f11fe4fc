package com.huawei.cloudservice.mediasdk.jni.callback;

/**
 * The native layer's conference events for one meeting instance.
 */
public interface JniConferenceListener {
}
