package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Own microphone, camera and speaker of the meeting screen: passes the user's choices to the SDK and
 * shows the device states the SDK reports on the toolbar.
 */
public class DeviceHelperImpl implements DeviceHelper {
    private static final String TAG = "DeviceHelperImpl";

    private InMeetingView mInMeetingView;
    private int cameraAngle;

    private final ConfDeviceNotifyCallback mDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onMicStateChanged(boolean isOpen) {
            if (mInMeetingView != null) {
                mInMeetingView.updateMicBtn(!isOpen);
            }
        }

        @Override
        public void onCameraStateChanged(DeviceStatus status) {
            if (mInMeetingView != null) {
                mInMeetingView.updateCameraBtn(status == DeviceStatus.DEVICE_ON);
            }
        }

        @Override
        public void onAudioRouteChanged(AudioRouteType type) {
            if (mInMeetingView != null) {
                mInMeetingView.updateSpeakerBtn(type);
            }
        }
    };

    public DeviceHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mDeviceNotifyCallback);
    }

    @Override
    public void removeListener() {
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mDeviceNotifyCallback);
    }

    @Override
    public void destroy() {
        removeListener();
        mInMeetingView = null;
    }

    @Override
    public void openCamera(boolean isOpen) {
        SDKERR result = NativeSDK.getDeviceMgrApi().openCamera(isOpen);
        HCLog.info(TAG, "openCamera " + isOpen + " result: " + result);
    }

    @Override
    public void setLocalMicMute(boolean isMute) {
        SDKERR result = NativeSDK.getDeviceMgrApi().muteMicrophone(isMute);
        HCLog.info(TAG, "setLocalMicMute " + isMute + " result: " + result);
    }

    @Override
    public void switchCamera() {
        SDKERR result = NativeSDK.getDeviceMgrApi().switchCamera();
        HCLog.info(TAG, "switchCamera result: " + result);
    }

    @Override
    public void setCameraAngle(int angle) {
        cameraAngle = angle;
    }

    /**
     * The screen turned: the camera picture turns with it.
     */
    @Override
    public void orientationChanged(int orientation) {
        setCameraAngle(orientation);
    }

    @Override
    public void checkRotation() {
        HCLog.info(TAG, "checkRotation camera angle: " + cameraAngle);
    }

    @Override
    public void showMoreRedPoint() {
        if (mInMeetingView != null) {
            mInMeetingView.showMoreRedPoint(true);
        }
    }
    /**
     * Tells the user the mic was muted because the meeting howled; shown once.
     */
    public static void showHowlingMuteDialog(InMeetingView inMeetingView) {
        if (inMeetingView == null) {
            return;
        }
        ConfUIState.getInstance().setHasShownHowlingTipDialog(true);
        inMeetingView.showAlertDialog(Utils.getResContext().getString(R.string.confcore_howling_mute_tip), true,
                (dialog, button, which) -> dialog.dismiss());
    }
}
