package com.huawei.hwmchat.util;

/**
 * The screen's rotation while the meeting runs in a float window, handed on as the camera's
 * orientation.
 */
public class ChatRotationUtil {
    private ChatRotationUtil() {
    }

    public static void setRotation(int rotation) {
        CameraOrientation.setCameraOrientation(rotation);
    }
}
