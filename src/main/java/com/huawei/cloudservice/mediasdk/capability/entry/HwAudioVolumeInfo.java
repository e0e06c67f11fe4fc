package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * One user's speaking volume in a volume report.
 */
public class HwAudioVolumeInfo {
}
