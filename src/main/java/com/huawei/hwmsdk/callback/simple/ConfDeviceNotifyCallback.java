package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.CameraStartErrorType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.result.DeviceVolumeInfo;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class ConfDeviceNotifyCallback implements IHwmConfDeviceNotifyCallback {
    @Override
    public void onCameraStartErrorNotify(CameraStartErrorType type) {
    }

    @Override
    public void onVirtualBackgroundErrorNotify(BgTypeErr err) {
    }

    @Override
    public void onAudioRouteChanged(AudioRouteType type) {
    }

    @Override
    public void onMicStateChanged(boolean isOpen) {
    }

    @Override
    public void onCameraStateChanged(DeviceStatus status) {
    }

    @Override
    public void onSpeakStateChanged(boolean isSpeaking) {
    }

    @Override
    public void onMicInputLevelNotify(int level) {
    }

    @Override
    public void onVoiceDetectNotify() {
    }

    @Override
    public void onDeviceVolumeChanged(DeviceVolumeInfo info) {
    }

    @Override
    public void onPoorNetworkQualityNotify(LowNetWorkType type) {
    }

    @Override
    public void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo info) {
    }

    @Override
    public void onNetJitterTMMBRNotify(TMMBRMsgType msg) {
    }

    @Override
    public void onDevicesHowlStatusNotify(HowlStatus status) {
    }

    @Override
    public void onGetDataConfQosInfoNotify() {
    }

    @Override
    public void onAlgoAbilityChanged(AlgoAbility algoAbility) {
    }
}
