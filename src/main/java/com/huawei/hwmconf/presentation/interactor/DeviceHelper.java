package com.huawei.hwmconf.presentation.interactor;

/**
 * What the meeting presenter asks of its device helper.
 */
public interface DeviceHelper {
    void addListener();

    void checkRotation();

    void destroy();

    void openCamera(boolean isOpen);

    void orientationChanged(int orientation);

    void removeListener();

    void setCameraAngle(int angle);

    void setLocalMicMute(boolean isMute);

    void showMoreRedPoint();

    void switchCamera();
}
