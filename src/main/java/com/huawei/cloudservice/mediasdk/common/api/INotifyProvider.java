package com.huawei.cloudservice.mediasdk.common.api;

/**
 * Supplies the notification the SDK's foreground service shows while a meeting runs.
 */
public interface INotifyProvider {
}
