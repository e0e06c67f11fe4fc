package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Statistics of a remote user's received audio.
 */
public class HwRemoteAudioStats {
}
