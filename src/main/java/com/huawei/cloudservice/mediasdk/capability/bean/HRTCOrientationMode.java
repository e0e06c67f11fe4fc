package com.huawei.cloudservice.mediasdk.capability.bean;

/**
 * How the media engine lays out the local video against the device's orientation.
 */
public final class HRTCOrientationMode {
    /** The layout follows the app, not the sensor. */
    public static final int HRTC_ORIENTATION_MODE_EXTERN = 3;

    private HRTCOrientationMode() {
    }
}
