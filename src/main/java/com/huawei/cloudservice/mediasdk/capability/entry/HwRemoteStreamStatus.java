package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Whether a pulled remote stream is flowing.
 */
public class HwRemoteStreamStatus {
}
