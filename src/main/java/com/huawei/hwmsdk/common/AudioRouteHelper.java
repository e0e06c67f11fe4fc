/*
 * Picks the audio output when a call or conference starts or is accepted. resetAudioRoute first
 * tries to classify the given result object by its runtime type as a call or a conference result.
 * If that fails, it queries the live call state and then the conference state. Every path that
 * acts ends in initAudioRoute, which reads the current route and calls changeAudioRouter only when
 * the current route disagrees with the wanted one. setInCall and setOutCall mark the audio
 * manager's in-call state around a session, and setOutCall also clears the speaker-off setting.
 */
package com.huawei.hwmsdk.common;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

public class AudioRouteHelper {

    private static final String TAG = AudioRouteHelper.class.getSimpleName();

    /**
     * Always reports success, whatever the audio manager does with the request.
     */
    public static SDKERR changeAudioRouter() {
        // 切换音频输出
        HWAudioManager.getInstance().changeAudioRouter();
        return SDKERR.SDKERR_SUCCESS;
    }

    public static AudioRouteType getAudioRoute() {
        return AudioRouteType.enumOf(HWAudioManager.getInstance().getAudioRouter());
    }

    /**
     * Decides from four inputs whether the current route must be changed: device class, call vs
     * conference, video vs audio, and whether a Bluetooth or wired headset is connected.
     */
    private static void initAudioRoute(boolean isVideo, boolean isCall) {

        HCLog.info(TAG, " initAudioRoute isVideo: " + isVideo + " isCall: " + isCall);
        AudioRouteType audioRoute = NativeSDK.getDeviceMgrApi().getAudioRoute();
        boolean isSpeaker = (audioRoute == AudioRouteType.AUDIO_ROUTE_SPEAK);

        //HasOtherOutput为蓝牙或耳机已接入，若无其他外接设备则为false
        boolean hasOtherOutput = HWAudioManager.getInstance().isBluetoothHeadSetConnected()
                || HWAudioManager.getInstance().isWireHeadSetConnected();
        boolean isSpeakOff = TupConfig.isSpeakerOff();

        // On a tablet that is not a Matex, a connected headset must not be on speaker, and with no
        // headset the route must be speaker. For example, no headset and the handset route gives
        // !hasOtherOutput && !isSpeaker, so the route is changed.
        if (LayoutUtil.isTablet(Utils.getApp()) && !LayoutUtil.isMatex()) {
            if ((hasOtherOutput && isSpeaker) || (!hasOtherOutput && !isSpeaker)) {
                changeAudioRouter();
                HCLog.info(TAG, "is tablet need change audio router");
                return;
            }
        } else {
            //如果是音频呼叫，优先走听筒
            if (!isVideo && isCall) {
                if (isSpeaker) {
                    changeAudioRouter();
                    HCLog.info(TAG, "is audio call need switch to handset");
                }
                return;
            }
            //手机改变默认音频输出逻辑
            //isSpeakOff,有外接设备则不会走扬声器
            if (hasOtherOutput) {
                HCLog.info(TAG, "start call check router：HasOtherOutput， getAudioRouter() == "
                        + HWAudioManager.getInstance().getAudioRouter());
                if (isSpeaker) {
                    changeAudioRouter();
                }
            } else {
                //isSpeakOff与isSpeaker状态不一致
                boolean needChangeAudio = (isSpeakOff && isSpeaker) || (!isSpeakOff && !isSpeaker);
                HCLog.info(TAG, " initAudioRoute isSpeakOff: " + isSpeakOff
                        + ", isSpeaker: " + isSpeaker);
                if (needChangeAudio) {
                    // 切换音频输出
                    changeAudioRouter();
                }
            }
        }
    }

    /**
     * The order sets priority: an explicit call result, then an explicit conference result, then a
     * live call, then a live conference. So an ongoing call wins over a conference, and with
     * neither nothing is changed.
     */
    public static void resetAudioRoute(Object result) {
        if (resetAudioRouteInCall(result)) {
            HCLog.info(TAG, " resetAudioRoute in call");
            return;
        }
        if (resetAudioRouteInConf(result)) {
            HCLog.info(TAG, " resetAudioRoute in conf");
            return;
        }

        boolean isInCall = ChatPermissionSdkWrapper.getCallStateApi().isInCall();
        boolean isVideo = ChatPermissionSdkWrapper.getCallStateApi().isVideoCall();

        HCLog.info(TAG, " resetAudioRoute isInCall: " + isInCall + " isVideo: " + isVideo);
        if (isInCall) {
            initAudioRoute(isVideo, true);
            return;
        }

        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Defaults to video, so a missing meeting info is treated as a video conference; only a
        // known non-video media type makes it false.
        boolean isVideoConf = true;
        if (null != meetingInfo && meetingInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoConf = false;
        }
        HCLog.info(TAG, " resetAudioRoute isInConf: " + isInConf + " isVideoConf: " + isVideoConf);

        if (isInConf) {
            initAudioRoute(isVideoConf, false);
        }
    }

    /**
     * Returns true when the result was a call result and the route was handled, which stops
     * resetAudioRoute from checking further.
     */
    private static boolean resetAudioRouteInCall(Object result) {
        if (result instanceof StartCallResult) {
            initAudioRoute(((StartCallResult) result).getCallType() == CallType.VIDEO, true);
            return true;
        }
        if (result instanceof AcceptCallResultInfo) {
            initAudioRoute(((AcceptCallResultInfo) result).getCallType() == CallType.VIDEO, true);
            return true;
        }
        if (result instanceof CallRecordInfo) {
            initAudioRoute(((CallRecordInfo) result).getCallType() == CallType.VIDEO, true);
            return true;
        }
        return false;
    }

    /**
     * Same contract as resetAudioRouteInCall, but for conference results, which are passed with
     * isCall=false so the audio-call handset rule is skipped.
     */
    private static boolean resetAudioRouteInConf(Object result) {
        if (result instanceof CreateConfResult) {
            initAudioRoute(((CreateConfResult) result).getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
            return true;
        }
        if (result instanceof JoinConfResultInfo) {
            initAudioRoute(((JoinConfResultInfo) result).getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
            return true;
        }
        if (result instanceof AcceptConfResultInfo) {
            initAudioRoute(((AcceptConfResultInfo) result).getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
            return true;
        }
        return false;
    }

    public static void setInCall() {
        HCLog.info(TAG, " setInCall ");
        HWAudioManager.getInstance().setInCall(0, true);
    }

    /**
     * Clearing the speaker-off flag here means that, after this call, the phone path with no
     * headset wants the speaker at the next initAudioRoute.
     */
    public static void setOutCall() {
        HCLog.info(TAG, " setOutCall ");
        TupConfig.setSpeakerOff(false);
        HWAudioManager.getInstance().setInCall(0, false);
    }
}
