/*
 * Joins a conference from a link's site URL and random code, either as an anonymous user or not,
 * and optionally as an offline join. actionPerformed records usage counters, rejects an empty site
 * URL or random code, and then checks the network. onNetworkChecked passes control to
 * initAndJoinByLink, which sets certificate verification, builds the join parameters, clears the
 * link fields and loads login settings. handleLinkJoinConf then asks the conference API to join,
 * and the SDK result flows into handleLinkJoinConfSuccess or handleLinkJoinConfFailed, which
 * report the outcome, notify the optional callback and route to the conference screen or a
 * follow-up page. The callback may be null, so every notify call is guarded by its caller.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.JoinConfHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@OpenSdkClass(name = "RandomLinkJoinConfAction")
public class RandomLinkJoinConfAction implements IAction {
    private static final String TAG = RandomLinkJoinConfAction.class.getSimpleName();

    private String siteUrl;

    private String random;

    private String confIdPrefix;

    /**
     * Unlike the link fields, this is never cleared, because the result handlers still read it to
     * pick the reporting code and the anonymous or one-key route.
     */
    private boolean isAnonymous;

    private boolean isOfflineJoin;

    /**
     * Used only when isOfflineJoin is true and this value is non-empty.
     */
    private String offlineJoinConfId;

    private JoinConfParam joinParam;

    /**
     * Optional; when null, results are still reported and routed but delivered to no one.
     */
    private HwmCancelableCallBack<Void> callback;

    /**
     * 根据link入会
     *
     * @param siteUrl service地址
     * @param random  随机码
     * @param confIdPrefix confIdPrefix
     * @param isOfflineJoin isOfflineJoin
     * @param offlineJoinConfId offlineJoinConfId
     * @param joinParam       入会参数
     * @param callback        回调实例
     */
    public RandomLinkJoinConfAction(String siteUrl, String random, String confIdPrefix, boolean isAnonymous,
                                    boolean isOfflineJoin,String offlineJoinConfId, JoinConfParam joinParam,
                                    HwmCancelableCallBack<Void> callback) {
        this.siteUrl = siteUrl;
        this.random = random;
        this.confIdPrefix = confIdPrefix;
        this.isAnonymous = isAnonymous;
        this.isOfflineJoin = isOfflineJoin;
        this.offlineJoinConfId = offlineJoinConfId;
        this.joinParam = joinParam;
        this.callback = callback;
    }

    @Override
    public void actionPerformed() {
        // Counters are recorded before validation, so rejected calls are counted too.
        ChatPermissionSdkWrapper.getUtIndexApi().addUtIndex("ut_index_common_join_conf");
        Foundation.getUTHandle()
                .addUTActionCounter("ut_event_common_random_join_conf", null,
                        joinParam.getConfId());

        // Both values are needed for the link join; if either is missing, the action ends with an
        // argument error and no network check runs.
        if ((TextUtils.isEmpty(siteUrl) || TextUtils.isEmpty(random))) {
            HCLog.error(TAG, " RandomLinkJoinConfAction siteUrl or random is empty");
            Foundation.getUTHandle()
                    .addUTFuncInterrupt("func_interrupt_join_conf",
                            FunctionInterruptUTConstant.FunctionInterruptErrorCode.RANDOM_LINK_JOIN_CONF_PARAM_INVALID.getErrorCode(),
                            FunctionInterruptUTConstant.FunctionInterruptErrorCode.RANDOM_LINK_JOIN_CONF_PARAM_INVALID.getErrorDesc());

            if (callback != null) {
                HwmContext.getInstance()
                        .runOnMainThread(this::notifyArgsError);
            }
            return;
        }

        // The check result is observed on the main thread; an error from the check itself reaches
        // the callback as a network disconnection, the same as no network.
        PreMeetingCheck.getInstance()
                .checkNetworkTypeV1()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkChecked, throwable -> {
                    logJoinError(throwable);
                    if (callback != null) {
                        notifyNetworkDisconnected();
                    }
                });
    }

    private void onNetworkChecked(Boolean isNetworkAvailable) throws Throwable {
        // A null result counts as no network, so only an explicit true goes on to the join.
        if (isNetworkAvailable == null || !isNetworkAvailable) {
            HCLog.info(TAG, "no network!");
            if (callback != null) {
                HwmContext.getInstance()
                        .runOnMainThread(this::notifyNetworkDisconnected);
            }
            // Reports the requested conference ID with code 6 for anonymous joins and 3 otherwise,
            // the same split the success and failure reports use.
            Foundation.getUTHandle()
                    .addUTCommonJoinConf(joinParam.getConfId(), isAnonymous ? 6 : 3,
                            "", "检查网络连接失败");
            return;
        }
        initAndJoinByLink();
    }

    /**
     * 设置证书校验参数后根据link入会
     */
    @SuppressLint("CheckResult")
    private void initAndJoinByLink() {
        VerifyParam verifyParam = new VerifyParam();
        // Verification is set before the join so that the server CA is used only once it has been
        // verified; a null CA path becomes an empty string.
        verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        verifyParam.setCertPath(
            Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        ChatPermissionSdkWrapper.getVerifyApi().setVerifyParam(verifyParam);
        // Camera and microphone are on only when they are both requested and permitted; for
        // example, isCameraOn true without camera permission gives camera off. The speaker is
        // always requested on here, while the speaker-off preference goes separately to TupConfig.
        ConfJoinByLinkParam param = new ConfJoinByLinkParam().setIsCamOn(joinParam.isCameraOn() && PermissionUtil.hasCamPermission())
            .setIsMicOn(joinParam.isMicOn() && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
            .setIsSpkOn(true)
            .setNickName(joinParam.getNickname())
            .setConfServerUrl(siteUrl)
            .setRandom(random)
            .setIsOfflineJoin(isOfflineJoin)
            .setHasLogined(LoginStatusCache.isLogin());
        // The prefix is optional and stays unset on the parameter when empty.
        if (!TextUtils.isEmpty(confIdPrefix)) {
            param.setConfIdPrefix(confIdPrefix);
        } else {
            HCLog.info(TAG, "idPrefix is empty!");
        }
        // The conference ID is set only for an offline join that supplies one; an offline join
        // with an empty ID goes ahead without it.
        if (!isOfflineJoin || TextUtils.isEmpty(offlineJoinConfId)) {
            HCLog.info(TAG, "isOfflineJoin is false or offlineJoinConfId is empty");
        } else {
            param.setConfId(offlineJoinConfId);
        }
        TupConfig.setSpeakerOff(joinParam.isSpeakerOff());
        // The param already holds these values, so the fields are cleared; a second
        // actionPerformed on this instance then fails the empty check with an argument error.
        siteUrl = "";
        random = "";
        confIdPrefix = "";
        isOfflineJoin = false;
        offlineJoinConfId = "";
        // Engine and login initialisation run before login settings are loaded and before the join
        // request.
        TupManager.getInstance().checkInit();
        HWMBizSdk.getLoginApiV2().init();
        // Waits for cached login settings and then continues on the main thread; a load error ends
        // with UISDK_COMMON_ERROR on the callback.
        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSetting -> handleLinkJoinConf(param, loginSetting),
                        throwable -> {
                            logSubscribeError(throwable);
                            if (callback != null) {
                                notifyFailed(SDKERR.UISDK_COMMON_ERROR);
                            }
                        });
    }

    private void handleLinkJoinConf(ConfJoinByLinkParam confJoinByLinkParam, LoginSetting loginSetting) throws Throwable {
        HCLog.info(TAG, " handleLinkJoinConf loginSetting ");
        // Server address and port come from the SDK configuration at join time, separate from the
        // link's site URL, which was set as the conference server URL.
        confJoinByLinkParam.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
        confJoinByLinkParam.setServerUrl(HWMSdk.getSdkConfig().getServerAddress());
        // Whether SMS verification is required follows the anonymous-join phone verification
        // setting.
        confJoinByLinkParam.setIsNeedSmsVerify(ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication());
        ChatPermissionSdkWrapper.getConfApi().joinConfByLink(confJoinByLinkParam,
                new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                    @Override
                    public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                        HCLog.info(getTag(), " joinConfByLink success");
                        handleLinkJoinConfSuccess(joinConfResultInfo);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
                        HCLog.info(getTag(), "link join conf failed: " + sdkerr);
                        handleLinkJoinConfFailed(sdkerr, joinConfFailedInfo);
                    }
                });
    }

    @SuppressLint("IfLackElseCheck")
    private void handleLinkJoinConfFailed(SDKERR sdkerr, JoinConfFailedInfo failedInfo) {
        HCLog.info(TAG, " handleLinkJoinConfFailed retCode: " + sdkerr);
        // failedInfo may be null, in which case the report uses an empty conference ID.
        String confId = failedInfo != null ? failedInfo.getConfId() : "";
        Foundation.getUTHandle().addUTCommonJoinConf(confId,
            isAnonymous ? 6 : 3,
            String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
        if (callback != null) {
            // 返回失败回调
            HwmContext.getInstance()
                    .runOnMainThread(() -> notifyFailed(sdkerr));
        }
        // The callback is notified before any follow-up: an invalid UUID opens the phone
        // verification page, a conflict with an ongoing conference hands failedInfo to the
        // conflict handler, and other errors end here.
        if (sdkerr == SDKERR.CMS_AUTH_INVALID_UUID) {
            Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
        } else if (sdkerr == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            JoinConfHelper.joinConfConflict(failedInfo);
        }
    }

    private void routeToConf(JoinConfResultInfo joinConfResultInfo) {
        // Anonymous joins take the anonymous route; all others take the one-key join route.
        if (isAnonymous) {
            ConfRouter.actionAnonymousJoinConf(joinConfResultInfo);
        } else {
            ConfRouter.actionJoinConfOneKey(joinConfResultInfo);
        }
    }

    private void handleLinkJoinConfSuccess(JoinConfResultInfo joinConfResultInfo) {
        HCLog.info(TAG, " handleLinkJoinConfSuccess ");
        // A null result is reported with an empty conference ID; success is always reported with
        // code "0".
        String confId = joinConfResultInfo != null ? joinConfResultInfo.getConfId() : "";
        Foundation.getUTHandle().addUTCommonJoinConf(confId,
            isAnonymous ? 6 : 3, "0", "");
        // The callback learns of success before the conference screen opens.
        if (callback != null) {
            callback.onSuccess(null);
        }
        routeToConf(joinConfResultInfo);
    }

    private static String getTag() {
        return TAG;
    }

    /**
     * These notify helpers call callback directly, so callers must check it for null first.
     */
    private void notifyNetworkDisconnected() {
        Error error = Error.Common_Network_Disconnected;
        callback.onFailed(error.getCode(), error.getMessage());
    }

    private void notifyArgsError() {
        Error error = Error.Common_Api_ArgsError;
        callback.onFailed(error.getCode(), error.getMessage());
    }

    private void notifyFailed(SDKERR sdkerr) {
        // Passes the SDK error value with an empty message.
        callback.onFailed(sdkerr.getValue(), "");
    }

    private static void logJoinError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, "link join conf failed: " + throwable.toString());
    }

    private static void logSubscribeError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, " handleLinkJoinConf error " + throwable.toString());
    }
}
