package com.huawei.cloudservice.mediasdk.capability.bean;

/**
 * A decoded video frame the engine hands to a media listener.
 */
public class HwVideoFrame {
}
