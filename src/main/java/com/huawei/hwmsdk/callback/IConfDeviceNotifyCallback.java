/*
 * Receives conference device notifications as JSON text and forwards each one, as a typed value,
 * to every listener in a shared list. The notifications cover codec ability, audio route, camera,
 * volume, howling, microphone, network quality, speaker, virtual background and voice detection.
 * Each handler parses its payload on the calling thread, holding the instance lock, and then posts
 * a task through HwmContext to the main thread that loops over the listeners. When parsing throws
 * JSONException, the error is logged at once and again inside the posted task, and no listener is
 * called for that notification.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备通知
 */
public class IConfDeviceNotifyCallback extends BaseCallback {
    /**
     * 监听集合
     */
    List<IHwmConfDeviceNotifyCallback> callbacks;

    /**
     * The list passed in is kept by reference, so listeners the caller adds or removes later are
     * seen by every later dispatch.
     */
    public IConfDeviceNotifyCallback(List<IHwmConfDeviceNotifyCallback> callbacks) {
        // Hands the base class the name of the listener interface this class forwards to.
        super("IHwmConfDeviceNotifyCallback");
        // Each dispatch loop iterates this list live on the main thread, so it holds whatever
        // listeners are present when the posted task runs, not when the notification arrived.
        this.callbacks = callbacks;
    }

    /**
     * 编解码能力改变
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onAlgoAbilityChanged(String result) {
        // Records a parse failure so the main-thread task can skip the listeners; a valid payload
        // with a missing field does not set it.
        boolean hasJsonException = false;
        // Stays null only if the JSON parse throws; otherwise it holds whatever enumOf returns.
        AlgoAbility algoAbility = null;
        try {
            // A missing algoAbility key makes optInt return 0, which is still passed to enumOf, so
            // {} reaches listeners as enumOf(0) and not as an error. Only text that is not a JSON
            // object raises JSONException.
            algoAbility =
                AlgoAbility.enumOf(new JSONObject(result).optInt("algoAbility"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        // Lambdas may capture only effectively final locals, and both variables above are
        // reassigned in the try/catch, so they are copied into fresh finals here.
        boolean finalHasJsonException = hasJsonException;
        AlgoAbility finalAlgoAbility = algoAbility;
        // The lock covers parsing and handing off this task. It does not necessarily cover the
        // listener calls, which run whenever the main thread executes the task.
        HwmContext.getInstance().runOnMainThread(() -> {
            // A malformed payload ends here, so listeners never receive the null value.
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            // Listeners are called in list order. A listener that throws stops the loop, and the
            // listeners after it are not called.
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAlgoAbilityChanged(finalAlgoAbility);
            }
        });
    }

    /**
     * 音频通道改变
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onAudioRouteChanged(String result) {
        boolean hasJsonException = false;
        AudioRouteType audioRouteType = null;
        try {
            // Uses the same default as the other enum fields: an absent audioRouteType key gives
            // enumOf(0).
            audioRouteType =
                AudioRouteType.enumOf(new JSONObject(result).optInt("audioRouteType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        AudioRouteType finalAudioRouteType = audioRouteType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onAudioRouteChanged(finalAudioRouteType);
            }
        });
    }

    /**
     * 摄像头启动失败通知
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onCameraStartErrorNotify(String result) {
        boolean hasJsonException = false;
        CameraStartErrorType cameraStartErrorType = null;
        try {
            // Reads the integer under cameraStartErrorType and maps it through
            // CameraStartErrorType.enumOf; an absent key yields enumOf(0).
            cameraStartErrorType =
                CameraStartErrorType.enumOf(new JSONObject(result).optInt("cameraStartErrorType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        CameraStartErrorType finalCameraStartErrorType = cameraStartErrorType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCameraStartErrorNotify(finalCameraStartErrorType);
            }
        });
    }

    public synchronized void onCameraStartResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // 空实现的回调，不做任何处理
            ActionRunnable runnable = value -> { };
        });

    }

    /**
     * 摄像头状态改变
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onCameraStateChanged(String result) {
        boolean hasJsonException = false;
        DeviceStatus deviceStatus = null;
        try {
            // Unlike the other handlers, the key read here is the generic status, not a name tied
            // to the camera.
            deviceStatus = DeviceStatus.enumOf(new JSONObject(result).optInt("status"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        DeviceStatus finalDeviceStatus = deviceStatus;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onCameraStateChanged(finalDeviceStatus);
            }
        });
    }

    /**
     * 设备音量改变
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onDeviceVolumeChanged(String result) {
        boolean hasJsonException = false;
        DeviceVolumeInfo volumeInfo = null;
        try {
            // The volume data is a nested JSON object, so it is cut out and converted by Gson
            // instead of being read field by field.
            JSONObject jsonObject = new JSONObject(result);
            // optJSONObject returns null when volumeInfo is absent or is not an object (for
            // example a number), and conversion is then skipped without any exception.
            if (jsonObject.optJSONObject("volumeInfo") != null) {
                volumeInfo =
                    GsonUtil.fromJson(jsonObject.optJSONObject("volumeInfo").toString(), DeviceVolumeInfo.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        DeviceVolumeInfo finalVolumeInfo = volumeInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            // Covers the case that passed parsing but had no usable volumeInfo. For example,
            // {"other":1} sets no exception flag, leaves volumeInfo null, logs here, and notifies
            // no listener.
            if (finalVolumeInfo == null) {
                HCLog.error("SDK", "volumeInfo is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onDeviceVolumeChanged(finalVolumeInfo);
            }
        });
    }

    /**
     * 啸叫状态通知回调
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onDevicesHowlStatusNotify(String result) {
        boolean hasJsonException = false;
        HowlStatus howlStatus = null;
        try {
            // The howling state is read from the lowercase key howlstate. If the key is absent,
            // enumOf(0) is what listeners receive.
            howlStatus =
                HowlStatus.enumOf(new JSONObject(result).optInt("howlstate"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        HowlStatus finalHowlStatus = howlStatus;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onDevicesHowlStatusNotify(finalHowlStatus);
            }
        });
    }

    /**
     * 共享通话质量数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onGetDataConfQosInfoNotify() {
        boolean hasJsonException = false;
        // With no payload to parse, the posted task only forwards the bare notification to each
        // listener.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onGetDataConfQosInfoNotify();
            }
        });
    }

    /**
     * 麦克风输入音量通知
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onMicInputLevelNotify(String result) {
        boolean hasJsonException = false;
        // Starts at 0, so a payload without a result key, such as {}, reports a level of 0 to
        // listeners instead of being dropped.
        int result1 = 0;
        try {
            // optInt also returns 0 for a key whose value is not numeric, so bad values look the
            // same as a silent microphone.
            result1 = new JSONObject(result).optInt("result");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        int finalResult = result1;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onMicInputLevelNotify(finalResult);
            }
        });
    }

    /**
     * 麦克风状态改变回调
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onMicStateChanged(String result) {
        boolean hasJsonException = false;
        // optBoolean returns false when isOn is absent, so {} tells listeners the microphone is
        // off.
        boolean finalIsOn = false;
        try {
            finalIsOn = new JSONObject(result).optBoolean("isOn");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        // A second final copy is needed because finalIsOn, despite its name, is reassigned inside
        // the try block and cannot be captured directly.
        boolean finalIsOn1 = finalIsOn;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onMicStateChanged(finalIsOn1);
            }
        });
    }

    /**
     * 网络抖动信息回调
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onNetJitterTMMBRNotify(String result) {
        boolean hasJsonException = false;
        TMMBRMsgType tmmbrMsgType = null;
        try {
            // The jitter message type comes from the netJitterTMMBRMsgType key and is mapped
            // through TMMBRMsgType.enumOf, with an absent key giving enumOf(0).
            tmmbrMsgType =
                TMMBRMsgType.enumOf(new JSONObject(result).optInt("netJitterTMMBRMsgType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        TMMBRMsgType finalTmmbrMsgType = tmmbrMsgType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onNetJitterTMMBRNotify(finalTmmbrMsgType);
            }
        });
    }

    /**
     * 网络质量信息
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onPoorNetworkQualityInfoNotify(String result) {
        boolean hasJsonException = false;
        PoorNetWorkQualityInfo poorNetWorkQualityInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Same nested-object pattern as the volume handler: the poorNetWorkInfo object is
            // turned back into text and converted by Gson into PoorNetWorkQualityInfo.
            if (jsonObject.optJSONObject("poorNetWorkInfo") != null) {
                poorNetWorkQualityInfo =
                    GsonUtil.fromJson(jsonObject.optJSONObject("poorNetWorkInfo").toString(),
                        PoorNetWorkQualityInfo.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean finalHasJsonException = hasJsonException;
        PoorNetWorkQualityInfo finalPoorNetWorkQualityInfo = poorNetWorkQualityInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            // Reached when parsing succeeded but poorNetWorkInfo was missing or not an object.
            // Listeners are not called with a null info.
            if (finalPoorNetWorkQualityInfo == null) {
                HCLog.error("SDK", "poorNetWorkInfo is null ");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onPoorNetworkQualityInfoNotify(finalPoorNetWorkQualityInfo);
            }
        });
    }

    /**
     * 弱网环境通知
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onPoorNetworkQualityNotify(String result) {
        boolean hasJsonException = false;
        LowNetWorkType lowNetWorkType = null;
        try {
            // The weak-network category comes from lowNetWorkType. Unlike the quality-info
            // handler, it has no null check, so listeners receive whatever enumOf returns.
            lowNetWorkType =
                LowNetWorkType.enumOf(new JSONObject(result).optInt("lowNetWorkType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        LowNetWorkType finalLowNetWorkType = lowNetWorkType;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onPoorNetworkQualityNotify(finalLowNetWorkType);
            }
        });
    }

    /**
     * 扬声器状态改变回调
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onSpeakStateChanged(String result) {
        boolean hasJsonException = false;
        boolean finalIsOn = false;
        try {
            // Parsed exactly like the microphone state: an absent isOn gives false, so listeners
            // are told the speaker is off.
            finalIsOn = new JSONObject(result).optBoolean("isOn");
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOn1 = finalIsOn;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onSpeakStateChanged(finalIsOn1);
            }
        });
    }

    /**
     * 虚拟背景错误码
     *
     * @param result 回调数据
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onVirtualBackgroundErrorNotify(String result) {
        boolean hasJsonException = false;
        BgTypeErr bgTypeErr = null;
        try {
            // The error code is read from the cameraStartErrorType key, the same key the camera
            // start error handler uses, but it is mapped through BgTypeErr.enumOf.
            bgTypeErr =
                BgTypeErr.enumOf(new JSONObject(result).optInt("cameraStartErrorType"));
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.error("SDK", " error: " + e.toString());
        }
        boolean finalHasJsonException = hasJsonException;
        BgTypeErr finalBgTypeErr = bgTypeErr;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (finalHasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onVirtualBackgroundErrorNotify(finalBgTypeErr);
            }
        });
    }

    /**
     * 语音检测通知
     */
    @SuppressWarnings({"checkstyle:CommentsIndentation"})
    public synchronized void onVoiceDetectNotify() {
        // Like the data-conference QoS handler, this takes no payload, so there is nothing to
        // parse before posting.
        boolean hasJsonException = false;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasJsonException) {
                HCLog.error("SDK", "hasJsonException");
                return;
            }
            // Each listener is notified once per call, in list order, on the main thread.
            for (IHwmConfDeviceNotifyCallback callback : callbacks) {
                callback.onVoiceDetectNotify();
            }
        });
    }
}
