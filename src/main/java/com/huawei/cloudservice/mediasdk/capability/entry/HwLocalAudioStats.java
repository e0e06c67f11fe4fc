package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Statistics of the user's sent audio.
 */
public class HwLocalAudioStats {
}
