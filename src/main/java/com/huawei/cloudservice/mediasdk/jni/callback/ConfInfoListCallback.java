package com.huawei.cloudservice.mediasdk.jni.callback;

/**
 * The native layer's answer to a query for the user's meetings.
 */
public interface ConfInfoListCallback {
}
