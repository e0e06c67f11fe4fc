package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.result.CameraDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device API of the native SDK: microphone, camera, speaker and audio route of this client.
 */
public class IHwmDeviceMgr {
    private static final IHwmDeviceMgr INSTANCE = new IHwmDeviceMgr();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    public final List<IHwmConfDeviceNotifyCallback> mConfDeviceNotifyCallbacks = new CopyOnWriteArrayList<>();

    private AudioRouteType audioRoute = AudioRouteType.AUDIO_ROUTE_SPEAK;

    private CameraPosition usingCamera = CameraPosition.CAMERA_POSITION_FRONT;

    public static IHwmDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void addConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback callback) {
        if (callback != null && !mConfDeviceNotifyCallbacks.contains(callback)) {
            mConfDeviceNotifyCallbacks.add(callback);
        }
    }

    public void removeConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback callback) {
        mConfDeviceNotifyCallbacks.remove(callback);
    }

    public SDKERR muteMicrophone(boolean isMute) {
        SDKERR result = engine.setMic(!isMute);
        boolean micOn = engine.isMicOn();
        HwmNativeEngine.post(mConfDeviceNotifyCallbacks, cb -> cb.onMicStateChanged(micOn));
        return result;
    }

    public boolean getMicState() {
        return engine.isMicOn();
    }

    public SDKERR openCamera(boolean isOpen) {
        SDKERR result = engine.setCamera(isOpen);
        DeviceStatus status = engine.getCameraState();
        HwmNativeEngine.post(mConfDeviceNotifyCallbacks, cb -> cb.onCameraStateChanged(status));
        return result;
    }

    public DeviceStatus getCameraState() {
        return engine.getCameraState();
    }

    public SDKERR muteSpeaker(boolean isMute) {
        return engine.setSpeaker(!isMute);
    }

    public boolean getSpeakState() {
        return engine.isSpeakerOn();
    }

    public SDKERR enableLocalAudio(AudioIOType type, boolean isEnable) {
        return SDKERR.SDKERR_SUCCESS;
    }

    public AudioRouteType getAudioRoute() {
        return audioRoute;
    }

    /**
     * Switches between the loudspeaker and the earpiece.
     */
    public SDKERR changeAudioRouter() {
        audioRoute = audioRoute == AudioRouteType.AUDIO_ROUTE_SPEAK
                ? AudioRouteType.AUDIO_ROUTE_RECEIVER : AudioRouteType.AUDIO_ROUTE_SPEAK;
        AudioRouteType route = audioRoute;
        HwmNativeEngine.post(mConfDeviceNotifyCallbacks, cb -> cb.onAudioRouteChanged(route));
        return SDKERR.SDKERR_SUCCESS;
    }

    public SDKERR switchCamera() {
        usingCamera = usingCamera == CameraPosition.CAMERA_POSITION_FRONT
                ? CameraPosition.CAMERA_POSITION_BACK : CameraPosition.CAMERA_POSITION_FRONT;
        return SDKERR.SDKERR_SUCCESS;
    }

    public CameraPosition getUsingCameraPosition() {
        return usingCamera;
    }

    public SDKERR modifyCameraOrient(DeviceOrient orient) {
        return SDKERR.SDKERR_SUCCESS;
    }

    public List<CameraDetailInfo> getCameraDevices() {
        return new ArrayList<>();
    }

    public CpuLevel getCpuLevel() {
        return engine.getCpuLevel();
    }

    public AlgoAbility getAlgoAbility() {
        return AlgoAbility.ALGO_ABILITY_NONE;
    }

    public SDKERR enableBrighten(boolean isEnable) {
        return SDKERR.SDKERR_SUCCESS;
    }

    public SDKERR enableBeauty(boolean isEnable) {
        return SDKERR.SDKERR_SUCCESS;
    }

    public SDKERR enableHowlingDetection(boolean isEnable) {
        return SDKERR.SDKERR_SUCCESS;
    }
}
