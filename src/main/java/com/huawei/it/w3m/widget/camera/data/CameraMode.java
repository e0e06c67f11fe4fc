package com.huawei.it.w3m.widget.camera.data;

/**
 * What the camera takes.
 */
public enum CameraMode {
    IMAGE, VIDEO
}
