package com.huawei.hwmsdk.jni;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;

/**
 * The meeting management API of the native SDK: create, join and the meeting notices.
 */
public class IHwmConfMgr {
    private static final IHwmConfMgr INSTANCE = new IHwmConfMgr();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private SupportCapability clientCapability;

    private String ivrLanguage;

    public static IHwmConfMgr getInstance() {
        return INSTANCE;
    }

    public void addConfMgrNotifyCallback(IHwmConfMgrNotifyCallback callback) {
        if (callback != null && !engine.confMgrCallbacks.contains(callback)) {
            engine.confMgrCallbacks.add(callback);
        }
    }

    public void removeConfMgrNotifyCallback(IHwmConfMgrNotifyCallback callback) {
        engine.confMgrCallbacks.remove(callback);
    }

    /** In a meeting, or rung by an invitation to one. */
    public boolean isInConf() {
        return engine.isInConf() || engine.isInvited();
    }

    public void createConf(CreateConfParam param, SdkCallback<CreateConfResult> callback) {
        if (!engine.isLoggedIn()) {
            IHwmConfCtrl.answer(SDKERR.UISDK_UNLOGIN_ERROR, null, callback);
            return;
        }
        ConfCommonParam common = param == null ? null : param.getConfCommonParam();
        String confId = common == null ? null
                : engine.createConf(common.getSubject(), common.getConfMediaType(), common.getGuestPwd());
        if (confId == null) {
            IHwmConfCtrl.answer(common == null ? SDKERR.UISDK_API_INVALID_PARAMETERS
                    : SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL, null, callback);
            return;
        }
        CreateConfResult result = new CreateConfResult().setConfId(confId);
        result.setConfMediaType(common.getConfMediaType());
        IHwmConfCtrl.answer(SDKERR.SDKERR_SUCCESS, result, callback);
    }

    public void startP2PConf(CreateConfParam param, SdkCallback<CreateConfResult> callback) {
        createConf(param, callback);
    }

    public void joinConfById(JoinConfByIdParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        if (!engine.isLoggedIn()) {
            joinAnswer(SDKERR.UISDK_UNLOGIN_ERROR, param.getConfId(), callback);
            return;
        }
        engine.setMic(param.getIsMicOn());
        engine.setCamera(param.getIsCamOn());
        joinAnswer(engine.joinConf(param.getConfId(), param.getConfPassword(), param.getNickname()),
                param.getConfId(), callback);
    }

    public void joinConfAnonymouslyById(AnonymousJoinConfParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        engine.setMic(param.getIsMicOn());
        engine.setCamera(param.getIsCamOn());
        String secret = param.getConfRandom() != null ? param.getConfRandom() : param.getConfPassword();
        joinAnswer(engine.joinConf(param.getConfId(), secret, param.getNickname()),
                param.getConfId(), callback);
    }

    /**
     * Accepts the ringing meeting invitation with these devices: the meeting is entered.
     */
    public void acceptConf(AcceptConfParam param, SdkCallback<Void> callback) {
        if (!engine.isInvited()) {
            IHwmConfCtrl.answer(SDKERR.UISDK_COMMON_ERROR, null, callback);
            return;
        }
        engine.setMic(param.getIsMicOn());
        engine.setCamera(param.getIsCamOn());
        IHwmConfCtrl.answer(engine.acceptInvitation(), null, callback);
    }

    public void rejectConf(int confHandle, SdkCallback<Void> callback) {
        IHwmConfCtrl.answer(engine.rejectInvitation(), null, callback);
    }

    public void setClientCapability(SupportCapability capability) {
        clientCapability = capability;
    }

    public void setIvrLanguage(String language) {
        ivrLanguage = language;
    }

    private void joinAnswer(SDKERR result, String confId,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        if (callback == null) {
            return;
        }
        HwmContext.getInstance().runOnMainThread(() -> {
            if (result == SDKERR.SDKERR_SUCCESS) {
                JoinConfResultInfo info = new JoinConfResultInfo();
                info.setConfId(confId);
                info.setMediaType(engine.getMeetingInfo().getMediaType());
                callback.onSuccess(info);
            } else {
                JoinConfFailedInfo info = new JoinConfFailedInfo();
                info.setConfId(confId);
                callback.onFailed(result, info);
            }
        });
    }
}
