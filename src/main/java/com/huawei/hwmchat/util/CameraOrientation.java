/*
 * Records the latest camera orientation and pushes it to the SDK device manager. When the UI
 * config fixes a customised orientation and the camera in use faces the configured direction, the
 * configured value replaces the reported one. On the main thread the SDK call is handed to the
 * Foundation thread handle; on other threads it runs inline.
 */
package com.huawei.hwmchat.util;

import android.os.Looper;

import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceOrient;

/**
 * camera orientation
 */

public class CameraOrientation {

    private static int cameraOrientation;

    private static final String tag = "d";
    
    public static void setCameraOrientation(int orientation) {
        HCLog.info(tag, " Camera Orientation Changed:" + orientation + "");
        cameraOrientation = orientation;
        
        if (CommonUiConfig.getInstance().isCustomizedOrientFixed()) {
            if (NativeSDK.getDeviceMgrApi().getUsingCameraPosition().getValue() ==
                CommonUiConfig.getInstance().getCustomizedDirection()) {
                // 使用定制的摄像头方向
                cameraOrientation = CommonUiConfig.getInstance().getCustomizedOrient();
            }
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The lambda reads the static field when it runs, not when it is queued, so a later
            // call may change the value it sends.
            Foundation.getThreadHandle().start(() -> NativeSDK.getDeviceMgrApi()
                .modifyCameraOrient(DeviceOrient.enumOf(cameraOrientation)));
        } else {
            NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(cameraOrientation));
        }
    }
}
