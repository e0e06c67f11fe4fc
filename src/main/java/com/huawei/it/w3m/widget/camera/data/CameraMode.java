package com.huawei.it.w3m.widget.camera.data;

/**
 * What the camera takes (ALL: the user chooses a picture or a video).
 */
public enum CameraMode {
    IMAGE, VIDEO, ALL
}
