package com.huawei.cloudservice.mediasdk.conference.internal.listener;

/**
 * Answer of a meeting deletion.
 */
public interface ConfDeleteCallback {
}
