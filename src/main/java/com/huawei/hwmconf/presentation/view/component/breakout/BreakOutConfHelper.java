package com.huawei.hwmconf.presentation.view.component.breakout;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

/**
 * Moving between a breakout room and the main meeting.
 */
public class BreakOutConfHelper {
    private static final String TAG = BreakOutConfHelper.class.getSimpleName();

    private BreakOutConfHelper() {
    }

    /**
     * Back from the breakout room to the main meeting, with the camera, microphone and speaker as
     * they are now.
     */
    public static void backToMainConf() {
        ReturnConfParam param = new ReturnConfParam()
                .setIsCamOn(String.valueOf(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON))
                .setIsMicOn(String.valueOf(NativeSDK.getDeviceMgrApi().getMicState()))
                .setIsSpkOn(String.valueOf(NativeSDK.getDeviceMgrApi().getSpeakState()));
        NativeSDK.getConfCtrlApi().returnMainconf(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo result) {
                HCLog.info(TAG, "back to main conf");
            }

            @Override
            public void onFailed(SDKERR error, JoinConfFailedInfo errorData) {
                HCLog.error(TAG, "back to main conf failed: " + error);
            }
        });
    }
}
