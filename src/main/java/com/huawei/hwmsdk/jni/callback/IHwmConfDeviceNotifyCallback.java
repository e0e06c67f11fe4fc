/*
 * Declares the listener contract for device events: camera and virtual background errors, audio
 * route, mic, camera and speaking state, input level, volume, network quality, howling and
 * algorithm ability. All 15 methods return void and have no default body, so every implementation
 * must define each one and can pass nothing back to whoever calls it.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.CameraStartErrorType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.model.result.DeviceVolumeInfo;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;

public interface IHwmConfDeviceNotifyCallback {
    void onCameraStartErrorNotify(CameraStartErrorType type);

    void onVirtualBackgroundErrorNotify(BgTypeErr err);

    void onAudioRouteChanged(AudioRouteType type);

    void onMicStateChanged(boolean isOpen);

    void onCameraStateChanged(DeviceStatus status);

    void onSpeakStateChanged(boolean isSpeaking);

    /**
     * The level arrives as a bare int, and the interface sets no range for it.
     */
    void onMicInputLevelNotify(int level);

    /**
     * Carries no argument, so an implementer learns only that the event fired and must keep any
     * related state itself.
     */
    void onVoiceDetectNotify();

    void onDeviceVolumeChanged(DeviceVolumeInfo info);

    void onPoorNetworkQualityNotify(LowNetWorkType type);

    void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo info);

    void onNetJitterTMMBRNotify(TMMBRMsgType msg);

    void onDevicesHowlStatusNotify(HowlStatus status);

    /**
     * Also takes no argument, so no QoS values travel with the call.
     */
    void onGetDataConfQosInfoNotify();

    void onAlgoAbilityChanged(AlgoAbility algoAbility);
}
