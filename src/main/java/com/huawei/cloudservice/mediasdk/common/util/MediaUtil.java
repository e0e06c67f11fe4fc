package com.huawei.cloudservice.mediasdk.common.util;

import android.hardware.Camera;

/**
 * The device's cameras.
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    /**
     * Whether the device has the camera: 1 the front one, 0 the back one.
     */
    @SuppressWarnings("deprecation")
    public static boolean checkCurrentCameraEnable(int cameraId) {
        int facing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
