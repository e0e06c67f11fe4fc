package com.huawei.cloudlink.openapi.dependency;

/**
 * Whether the camera is closed while the meeting is in the background.
 */
public interface ICloseCameraStrategy {
    boolean isCloseCameraWhenConfEnterBackground();
}
