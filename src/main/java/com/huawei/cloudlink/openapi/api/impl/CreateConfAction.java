package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.BuildConfInfoUtil;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

/**
 * Creates a meeting with the signed-in user as host and opens the meeting screen; a meeting or call
 * already going on blocks it.
 */
public class CreateConfAction implements IAction {
    private static final String TAG = "CreateConfAction";

    private final CreateConfParam param;

    private final HwmCancelableCallBack<ConfInfo> callback;

    public CreateConfAction(CreateConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        this.param = param;
        this.callback = callback;
    }

    @Override
    public void actionPerformed() {
        if (NativeSDK.getConfMgrApi().isInConf() || ChatPermissionSdkWrapper.getCallApi().isInCall()) {
            callback.onFailed(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue(),
                    SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getDescription());
            return;
        }
        boolean isVideo = param.getConfType() == ConfType.CONF_VIDEO;
        NativeSDK.getConfMgrApi().createConf(buildCreateConfParam(isVideo), new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult result) {
                HCLog.info(TAG, "createConf success");
                ConfRouter.actionStartConf(isVideo, param.getSubject());
                callback.onSuccess(BuildConfInfoUtil.buildConfInfo(result));
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.error(TAG, "createConf failed: " + sdkerr);
                callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        });
    }

    private com.huawei.hwmsdk.model.param.CreateConfParam buildCreateConfParam(boolean isVideo) {
        ConfCommonParam commonParam = new ConfCommonParam();
        commonParam.setSubject(param.getSubject());
        commonParam.setConfMediaType(isVideo ? ConfMediaType.CONF_MEDIA_VIDEO : ConfMediaType.CONF_MEDIA_AUDIO);
        commonParam.setGuestPwd(param.isNeedPassword() ? param.getGuestPwd() : "");
        commonParam.setIsAutoRecord(param.isAutoRecord());
        commonParam.setVmrFlag(param.isVmrFlag());
        commonParam.setVmrId(param.getVmrId());
        ConfDeviceConfig device = new ConfDeviceConfig();
        device.setIsCamOn(isVideo && param.isCameraOn());
        device.setIsMicOn(param.isMicOn());
        device.setIsSpkOn(!param.isSpeakerOff());
        return new com.huawei.hwmsdk.model.param.CreateConfParam().setConfCommonParam(commonParam).setDevice(device);
    }
}
