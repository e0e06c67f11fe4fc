package com.huawei.cloudservice.mediasdk.jni.callback;

/**
 * The native layer's answer to a profile query.
 */
public interface JniConfConfigListener {
}
