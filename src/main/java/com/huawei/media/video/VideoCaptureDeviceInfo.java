package com.huawei.media.video;

/**
 * The video engine's view of the device's cameras.
 */
public class VideoCaptureDeviceInfo {
    /**
     * One camera as the engine lists it, under its unique name (which tells, e.g., an external USB camera).
     */
    public static class AndroidVideoCaptureDevice {
        public String deviceUniqueName;
    }
}
