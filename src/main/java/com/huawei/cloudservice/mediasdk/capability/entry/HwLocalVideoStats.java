package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Statistics of the user's sent video.
 */
public class HwLocalVideoStats {
}
