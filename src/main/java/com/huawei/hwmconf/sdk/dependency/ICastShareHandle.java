package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.enums.CastType;

/**
 * Capture of a wireless or wired (HDMI, Type-C) cast source, given by the host app.
 */
public interface ICastShareHandle {
    void startVideoCapture(CastType castType, String cameraId, int width, int height, HwmCallback<Void> callback);

    void restartVideoCapture(int width, int height);

    void stopVideoCapture();

    void startAudioCapture(CastType castType, HwmCallback<Void> callback);

    void stopAudioCapture();
}
