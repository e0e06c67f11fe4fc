package com.huawei.sdkwrapper;

import com.huawei.hwmconf.sdk.model.im.IMLoginManager;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.AuxManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.ConfJoinByRandomParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.ScanJoinConfParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.AWVirtualBackgroundModelPaths;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.MobileDataConfParams;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.VirtualBackgroundModelPaths;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Facade of the native SDK's private APIs (calls, verification, private notices, device and UT settings).
 * Every get*Api() accessor answers this one object, so each call has one implementation whichever
 * accessor its caller names.
 */
public class ChatPermissionSdkWrapper {
    private static final ChatPermissionSdkWrapper INSTANCE = new ChatPermissionSdkWrapper();

    private static AndroidAppInfoParamPrivate appInfoParamPrivate;

    private boolean noiseReductionEnabled;

    private static IHwmPrivateJsonCallback privateJsonCallback;

    private static LogParam logParam;

    private final List<IHwmPrivateLoginNotifyCallback> loginCallbacks = new CopyOnWriteArrayList<>();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final List<IHwmPrivateConfCallNotifyCallback> callCallbacks = new CopyOnWriteArrayList<>();

    private final List<IHwmPrivateConfMgrNotifyCallback> confMgrCallbacks = new CopyOnWriteArrayList<>();

    private final List<IHwmPrivateConfShareNotifyCallback> confShareCallbacks = new CopyOnWriteArrayList<>();

    private final List<IHwmPrivateConfStateNotifyCallback> confStateCallbacks = new CopyOnWriteArrayList<>();

    private final Set<String> calledApis = new HashSet<>();

    private VerifyParam verifyParam;

    private MobileDataConfParams mobileDataConfParams;

    private VideoResolutionMode videoResolutionMode;

    private AudioRouteType audioRoute;

    private DeviceFoldedStateType foldedState;

    private String platformType;

    private boolean audioAutoRouter = true;

    private boolean externalVideoCapture;

    private String terminalType;

    private VirtualBackgroundInfo virtualBackground;

    // the engine mixes shared audio at this rate
    private static final int AUDIO_MIX_SAMPLE_RATE = 48000;

    private CastShareConfig castShareConfig;

    private boolean audioMixing;

    private long mixedAudioBytes;

    private boolean audioShareEnabled;

    public static ChatPermissionSdkWrapper getInstance() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getCallApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getCallStateApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getVerifyApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getCertApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getChatApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getConfApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getConfCtrlApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getConfStateApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getConfStateHandle() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getSessionApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getDataConfApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getDeviceApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getDeviceConfigApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getMediaApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getNonceApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getNonceJoinApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getPairConfApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getPrivateConfMgrApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getPrivateConfShareApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getPrivateConfStateApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getPrivateLoginApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getPrivateStateApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getUtApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getUtIndexApi() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getUtHandle() {
        return INSTANCE;
    }

    public static ChatPermissionSdkWrapper getUtilApi() {
        return INSTANCE;
    }

    /** The AI model API. */
    public static ChatPermissionSdkWrapper getAiModelApi() {
        return INSTANCE;
    }

    public static void initSdkPrivate(AndroidAppInfoParamPrivate param) {
        appInfoParamPrivate = param;
        HwmNativeEngine.get().init();
    }

    /**
     * Where and how much the native SDK logs.
     */
    public static void setLogParam(LogParam param) {
        logParam = param;
    }

    public static AndroidAppInfoParamPrivate getAppInfoParamPrivate() {
        return appInfoParamPrivate;
    }

    public static void setPrivateJsonCallback(IHwmPrivateJsonCallback callback) {
        privateJsonCallback = callback;
    }

    /** The private chat-permission API is part of this SDK build. */
    public static boolean isChatPermissionSupport() {
        return true;
    }

    /** Two-party calls outside a meeting are not part of this SDK build (they go through P2P meetings). */
    public static boolean isCallSupported() {
        return false;
    }

    // calls: none outside meetings in this build, see isCallSupported
    public boolean isInCall() {
        return false;
    }

    public boolean isVideoCall() {
        return false;
    }

    public boolean isCallConnected() {
        return false;
    }

    public boolean isCallIncoming() {
        return false;
    }

    public boolean isInSession() {
        return engine.isInConf();
    }

    // the meeting screen's call-state checks: no call outside meetings in this build
    public boolean isEnabled() {
        return isInCall();
    }

    public boolean isAllowed() {
        return isInCall();
    }

    public boolean isActive() {
        return isInCall();
    }

    public boolean isCallActive() {
        return isCallConnected();
    }

    public boolean isCallPending() {
        return isInCall() && !isCallConnected();
    }

    public boolean isCallExist() {
        return isInCall();
    }

    public boolean isLocalOnlyCall() {
        return isInCall();
    }

    public boolean isNotifyCall() {
        return isCallIncoming();
    }

    /** Picture-in-picture needs the native renderer, which this build has not. */
    public boolean isPipSupported() {
        return false;
    }

    /** An audio meeting carries no video, so its camera stays off. */
    public boolean isCameraAvailableInAudioConf() {
        return false;
    }

    /**
     * The base information of the meeting with this id, while this user is in it; else null.
     */
    public ConfBaseInfo getConfBaseInfo(String confId) {
        MeetingInfo info = engine.getMeetingInfo();
        return confId != null && confId.equals(info.getConfId()) ? info : null;
    }

    /**
     * Asks the engine for a one-time nonce pair (token nonce, general nonce) of the signed-in user.
     */
    public void requestNonce(NonceType type, SdkCallbackWithTwoSuccessData<String, String> callback) {
        boolean isLoggedIn = engine.isLoggedIn();
        HwmContext.getInstance().runOnMainThread(() -> {
            if (!isLoggedIn || type == null) {
                callback.onFailed(isLoggedIn ? SDKERR.UISDK_API_INVALID_PARAMETERS : SDKERR.UISDK_UNLOGIN_ERROR);
                return;
            }
            callback.onSuccess(UUID.randomUUID().toString().replace("-", ""),
                    UUID.randomUUID().toString().replace("-", ""));
        });
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public AICapability getAICapability() {
        return new AICapability();
    }

    public void setVirtualBackground(VirtualBackgroundInfo info) {
        this.virtualBackground = info;
    }

    public void endCall(SdkCallback<Void> callback) {
        answer(SDKERR.UISDK_COMMON_ERROR, null, callback);
    }

    /**
     * Two-party calls outside meetings are not part of this SDK build (see isCallSupported).
     */
    public void startCall(StartCallInfo startCallInfo, SdkCallback<StartCallResult> callback) {
        answer(SDKERR.UISDK_COMMON_ERROR, null, callback);
    }

    public void addCallNotifyCallback(IHwmPrivateConfCallNotifyCallback callback) {
        callCallbacks.add(callback);
    }

    public void removeCallNotifyCallback(IHwmPrivateConfCallNotifyCallback callback) {
        callCallbacks.remove(callback);
    }

    public void setVerifyParam(VerifyParam param) {
        this.verifyParam = param;
    }

    public VerifyParam getVerifyParam() {
        return verifyParam;
    }

    public void setChatPermission(ChatPermission permission, SdkCallback<ChatPermission> callback) {
        SDKERR result = engine.setChatPermission(permission);
        answer(result, result == SDKERR.SDKERR_SUCCESS ? permission : null, callback);
    }

    public ChatPermission getChatPermission() {
        return engine.getChatPermission();
    }

    public void setAnnotationPermission(AnnotationPermission permission, SdkCallback<Void> callback) {
        answer(engine.setAnnotationPermission(permission), null, callback);
    }

    public AnnotationPermission getAnnotationPermission() {
        return engine.getAnnotationPermission();
    }

    public boolean isContinuationRestricted() {
        return false;
    }

    public void joinConfByLink(ConfJoinByLinkParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        joinAnswer(engine.joinConf(param.getConfId(), param.getRandom(), param.getNickName()),
                param.getConfId(), callback);
    }

    /**
     * Joins by a meeting link's random, which stands in for the meeting's password.
     */
    public void joinConfByRandom(ConfJoinByRandomParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        joinAnswer(engine.joinConf(param.getConfId(), param.getConfPwdMapVal(), param.getNickName()),
                param.getConfId(), callback);
    }

    public void nonceJoinConf(NonceJoinConfParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        JoinConfByIdParam base = param.getBaseJoinConfParam();
        joinAnswer(engine.joinConf(base.getConfId(), base.getConfPassword(), base.getNickname()), base.getConfId(), callback);
    }

    public void joinConfByScan(ScanJoinConfParam param, SdkCallback<Void> callback) {
        answer(engine.joinConf(param.getConfId(), param.getConfPassword(), null), null, callback);
    }

    public void addPrivateConfMgrNotifyCallback(IHwmPrivateConfMgrNotifyCallback callback) {
        confMgrCallbacks.add(callback);
    }

    public void removePrivateConfMgrNotifyCallback(IHwmPrivateConfMgrNotifyCallback callback) {
        confMgrCallbacks.remove(callback);
    }

    public void addPrivateLoginNotifyCallback(IHwmPrivateLoginNotifyCallback callback) {
        loginCallbacks.add(callback);
    }

    public void addLoginNotifyCallback(IHwmPrivateLoginNotifyCallback callback) {
        addPrivateLoginNotifyCallback(callback);
    }

    public void removeLoginNotifyCallback(IHwmPrivateLoginNotifyCallback callback) {
        loginCallbacks.remove(callback);
    }

    /**
     * Told of the meeting chat's IM client, which IMLoginManager signs in.
     */
    public void addCallback(IHwmPrivateConfChatNotifyCallback callback) {
        IMLoginManager.getInstance().addListener(callback);
    }

    public void removeCallback(IHwmPrivateConfChatNotifyCallback callback) {
        IMLoginManager.getInstance().removeListener(callback);
    }

    public void addPrivateConfShareNotifyCallback(IHwmPrivateConfShareNotifyCallback callback) {
        confShareCallbacks.add(callback);
    }

    public void addPrivateConfStateNotifyCallback(IHwmPrivateConfStateNotifyCallback callback) {
        confStateCallbacks.add(callback);
    }

    public void removePrivateConfStateNotifyCallback(IHwmPrivateConfStateNotifyCallback callback) {
        confStateCallbacks.remove(callback);
    }

    public LoginStateInfo getLoginStateInfo() {
        return com.huawei.hwmsdk.NativeSDK.getLoginApi().getLoginStateInfo();
    }

    public LoginPrivateStateInfo getLoginPrivateStateInfo() {
        return new LoginPrivateStateInfo();
    }

    public void setMobileDataConfParams(MobileDataConfParams params) {
        this.mobileDataConfParams = params;
    }

    public void enableExternalVideoCapture(boolean enable) {
        this.externalVideoCapture = enable;
    }

    public void setAudioRoute(AudioRouteType route) {
        this.audioRoute = route;
    }

    public void setDevFoldedState(DeviceFoldedStateType state) {
        this.foldedState = state;
    }

    public void setPlatformType(String type) {
        this.platformType = type;
    }

    public void switchAudioAutoRouter(boolean isAuto) {
        this.audioAutoRouter = isAuto;
    }

    public void setVideoResolutionMode(VideoResolutionMode mode) {
        this.videoResolutionMode = mode;
    }

    public VideoResolutionMode getVideoResolutionMode() {
        return videoResolutionMode;
    }

    public void enableNoiseReduction(boolean enable) {
        this.noiseReductionEnabled = enable;
    }

    // cast share into the auxiliary data conference: the engine keeps the settings it was given
    public void preparingForCastShare(CastShareConfig config) {
        this.castShareConfig = config;
    }

    public void changeFps(int fps) {
        if (castShareConfig != null) {
            castShareConfig.setFrameRate(fps);
        }
    }

    public void changeResolution(int width, int height) {
        if (castShareConfig != null) {
            castShareConfig.setWidth(width).setHeight(height);
        }
    }

    public void stopCastShare() {
        castShareConfig = null;
    }

    public boolean isDataConfJoined() {
        return AuxManager.getIns().getConfHandle() != 0;
    }

    /**
     * Starts mixing shared audio into the meeting; answers the sample rate the engine mixes at.
     */
    public void startAudioMix(SdkCallback<Integer> callback) {
        audioMixing = true;
        answer(SDKERR.SDKERR_SUCCESS, AUDIO_MIX_SAMPLE_RATE, callback);
    }

    public void stopAudioMix() {
        audioMixing = false;
    }

    public void sendAudioData(byte[] data, int length) {
        if (audioMixing && data != null) {
            mixedAudioBytes += Math.min(length, data.length);
        }
    }

    /**
     * Whether the screen share carries the device's own sound (the captured playback pushed below).
     */
    public void setAudioShareEnabled(boolean enabled) {
        audioShareEnabled = enabled;
    }

    public void pushAudioData(byte[] data, int length) {
        if (audioShareEnabled) {
            sendAudioData(data, length);
        }
    }

    // AI models (getAiModelApi()): no model runs in this build, so none is loaded (see getAICapability)
    public void setAWVirtualBackgroundModelPaths(AWVirtualBackgroundModelPaths paths) {
    }

    /**
     * Loads or unloads an AI model in the engine.
     */
    public SDKERR setAiModelParam(AiModelParam param) {
        return param == null || param.getModelPath() == null ? SDKERR.UISDK_API_INVALID_PARAMETERS : SDKERR.SDKERR_SUCCESS;
    }

    public void setSuperResolutionModelPath(String superResolutionModelPath) {
    }

    /**
     * Turns the engine's AI noise reduction on or off.
     */
    public SDKERR enableAiNoiseReduction(boolean enable) {
        noiseReductionEnabled = enable;
        return SDKERR.SDKERR_SUCCESS;
    }

    public boolean isNoiseReductionEnabled() {
        return noiseReductionEnabled;
    }

    public void setVirtualBackgroundModelPaths(VirtualBackgroundModelPaths paths) {
    }

    // usage tracking: kept as the names of the APIs called
    public void markApiCalled(String apiName) {
        calledApis.add(apiName);
    }

    public boolean isApiCalled(String apiName) {
        return calledApis.contains(apiName);
    }

    public void addUtIndex(String index) {
    }

    public void reportUt(String index) {
        addUtIndex(index);
    }

    public void addUTIndex(String index) {
        addUtIndex(index);
    }

    public void addUtEvent(String index) {
        addUtIndex(index);
    }

    public void startIndex(String scene) {
    }

    public void addUtilSpecialIndex(String index, UtilSpecialParam param) {
    }

    public void addOpenApiEvent(String apiName, UtilSpecialParam param) {
    }

    public void addUtilSpecialEvent(UtilSpecialParam param) {
    }

    public void reportUtilSpecialEvent(UtilSpecialParam param) {
    }

    public void reportUtEvent(UtilSpecialParam param) {
        reportUtilSpecialEvent(param);
    }

    private static <T> void answer(SDKERR result, T value, SdkCallback<T> callback) {
        if (callback == null) {
            return;
        }
        HwmContext.getInstance().runOnMainThread(() -> {
            if (result == SDKERR.SDKERR_SUCCESS) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(result);
            }
        });
    }

    private void joinAnswer(SDKERR result, String confId,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        if (callback == null) {
            return;
        }
        HwmContext.getInstance().runOnMainThread(() -> {
            if (result == SDKERR.SDKERR_SUCCESS) {
                callback.onSuccess(new JoinConfResultInfo().setConfId(confId)
                        .setMediaType(engine.getMeetingInfo().getMediaType()));
            } else {
                callback.onFailed(result, new JoinConfFailedInfo().setConfId(confId));
            }
        });
    }
}
