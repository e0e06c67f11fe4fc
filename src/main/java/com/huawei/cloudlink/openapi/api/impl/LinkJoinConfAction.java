/*
 * Joins a conference by conference id plus a random value, reporting to a cancelable callback.
 * actionPerformed refuses if a conference or call is already active. It then validates the conf id
 * and the random value, recording a UT interrupt event for each rejection, and checks the network
 * asynchronously. When the network is available, joinConfByRandom builds the join parameter and
 * initialises TUP and the login API. After the cached login setting emits, handleLoginSetting sets
 * certificate verification and the server address, then issues the SDK join.
 * RandomJoinConfCallback feeds the result back into handleJoinFailed or handleJoinSuccess. The
 * anonymous-login flag, read once at construction, selects the UT code (6 or 3) and the route
 * taken after success.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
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
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant.FunctionInterruptErrorCode;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.ConfJoinByRandomParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@OpenSdkClass(name = "LinkJoinConfAction")
public class LinkJoinConfAction implements IAction {

    /**
     * The tag is taken from JoinConfAction, so this class logs under that name.
     */
    private static final String TAG = JoinConfAction.class.getSimpleName();

    private final HwmCancelableCallBack<Void> callback;

    private final RandomJoinConfParam randomParam;

    private final boolean isAnonymousLogin;

    /**
     * Package-level accessor so RandomJoinConfCallback logs under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    public LinkJoinConfAction(JoinConfParam joinConfParam, HwmCancelableCallBack<Void> callback) {
        // The cast requires a RandomJoinConfParam; any other JoinConfParam subtype throws
        // ClassCastException at construction.
        randomParam = (RandomJoinConfParam) joinConfParam;
        this.callback = callback;
        // Captured once, so a login-state change after construction does not alter the UT codes or
        // the route chosen later.
        isAnonymousLogin = LoginStatusCache.isIsAnonymousConfLogin();
    }

    @Override
    public void actionPerformed() {
        // This rejection calls the callback on the current thread, unlike the later validation
        // failures, which are posted to the main thread.
        if (NativeSDK.getConfMgrApi().isInConf() || ChatPermissionSdkWrapper.getCallApi().isInCall()) {
            // 已经在会议中,提示有会议或者呼叫存在
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue(), "conf or call has existed:已存在会议或呼叫");
            }
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                FunctionInterruptErrorCode.JOIN_CONF_CONF_OR_CALL_EXISTED.getErrorCode(),
                FunctionInterruptErrorCode.JOIN_CONF_CONF_OR_CALL_EXISTED.getErrorDesc());
            HCLog.info(TAG, "LinkJoinConfAction join conf failed since conf or call has existed");
            return;
        }

        HCLog.info(TAG, " userClick enter conf by id confId: " + StringUtil.formatString(randomParam.getConfId()));
        ChatPermissionSdkWrapper.getUtApi().addUTIndex("ut_index_common_join_conf");
        // A conf id for which StringUtil.onlyContainNum returns false is rejected as an invalid
        // argument.
        if (!StringUtil.onlyContainNum(randomParam.getConfId())) {
            HCLog.info(TAG, "confId contain other character");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                FunctionInterruptErrorCode.JOIN_CONF_CONF_ID_INVALID.getErrorCode(),
                FunctionInterruptErrorCode.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
            if (callback != null) {
                HwmContext.getInstance().runOnMainThread(this::notifyConfIdInvalid);
            }
            return;
        }
        // The random value is rejected only when it is non-empty and contains something other than
        // letters or digits. For example, "ab12" and "" both pass, while "ab-1" fails.
        if (!StringUtil.onlyContainNumOrLetter(randomParam.getRandom()) && !TextUtils.isEmpty(randomParam.getRandom())) {
            HCLog.info(TAG, "random contains illegal character!");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                FunctionInterruptErrorCode.JOIN_CONF_INVALID_RANDOM.getErrorCode(),
                FunctionInterruptErrorCode.JOIN_CONF_INVALID_RANDOM.getErrorDesc());
            if (callback != null) {
                HwmContext.getInstance().runOnMainThread(this::notifyRandomInvalid);
            }
            return;
        }
        checkNetwork();
    }

    private void notifyConfIdInvalid() {
        callback.onFailed(Error.Common_Api_ArgsError.getCode(), FunctionInterruptErrorCode.JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
    }

    private void notifyRandomInvalid() {
        callback.onFailed(Error.Common_Api_ArgsError.getCode(), "Random只能由字母或数字组成！");
    }

    private void checkNetwork() {
        // Results are observed on the main thread. An error from the check is logged and then
        // handled exactly like "no network".
        PreMeetingCheck.getInstance().checkNetworkTypeV1()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkChecked, throwable -> {
                    logJoinFailure(throwable);
                    onNetworkChecked(false);
                });
    }

    private void onNetworkChecked(Boolean isNetworkOK) throws Throwable {
        // A null result is treated as no network.
        if (isNetworkOK != null && isNetworkOK) {
            joinConfByRandom();
        } else {
            HCLog.info(TAG, "no network!");
            if (callback != null) {
                HwmContext.getInstance().runOnMainThread(this::notifyNetworkDisconnected);
            }
            // The network failure is recorded with code 6 for an anonymous login and 3 otherwise,
            // the same pairing used in handleJoinFailed and handleJoinSuccess.
            Foundation.getUTHandle().addUTCommonJoinConf(randomParam.getConfId(),
                    isAnonymousLogin ? 6 : 3,
                        "", "检查网络连接失败");
        }
    }

    private void notifyNetworkDisconnected() {
        callback.onFailed(Error.Common_Network_Disconnected.getCode(), Error.Common_Network_Disconnected.getMessage());
    }

    @SuppressLint("CheckResult")
    private void joinConfByRandom() {
        // Camera and microphone are requested only when the caller asked for them and the
        // permission is granted. The speaker flag is always true here, while the caller's
        // speaker-off preference goes to TupConfig instead.
        final ConfJoinByRandomParam confJoinByRandomParam = new ConfJoinByRandomParam()
                .setIsCamOn(randomParam.isCameraOn() && PermissionUtil.hasCamPermission())
                .setIsMicOn(randomParam.isMicOn() && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
                .setIsSpkOn(true)
                .setNickName(randomParam.getNickname())
                .setConfId(randomParam.getConfId())
                .setConfPwdMapVal(randomParam.getRandom())
                .setDomain(randomParam.getDomain())
                .setHasLogined(LoginStatusCache.isLogin());
        TupConfig.setSpeakerOff(randomParam.isSpeakerOff());
        // TUP and the login API are initialised before the login setting is fetched, so both are
        // ready when the SDK join is issued.
        TupManager.getInstance().checkInit();
        HWMBizSdk.getLoginApiV2().init();
        // The join continues only after the cached login setting emits on the main thread; an
        // error here is only logged.
        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSetting -> handleLoginSetting(confJoinByRandomParam, loginSetting), LinkJoinConfAction::logJoinError);
    }

    private static void logJoinError(Throwable throwable) throws Throwable {
        HCLog.info(TAG, " joinConfByRandom error ");
    }

    /**
     * Sets server-certificate verification when the CA handle reports verified and otherwise none,
     * passing "" for a null CA path. It then fills in the server port, address and SMS-verify flag
     * before handing the parameter to the SDK.
     */
    private void handleLoginSetting(ConfJoinByRandomParam confJoinByRandomParam, LoginSetting loginSetting) throws Throwable {
        HCLog.info(TAG, " handleLinkJoinConfByRandom loginSetting ");
        VerifyParam verifyParam = new VerifyParam();
        verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        verifyParam.setCertPath(Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        ChatPermissionSdkWrapper.getCertApi().setVerifyParam(verifyParam);
        confJoinByRandomParam.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
        confJoinByRandomParam.setServerUrl(HWMSdk.getSdkConfig().getServerAddress());
        confJoinByRandomParam.setIsNeedSmsVerify(ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication());
        ChatPermissionSdkWrapper.getConfApi()
                .joinConfByRandom(confJoinByRandomParam, new RandomJoinConfCallback(this));
    }

    private static void logJoinFailure(Throwable throwable) throws Throwable {
        HCLog.error(TAG, "link join conf by random failed: " + throwable.toString());
    }

    @SuppressLint("IfLackElseCheck")
    void handleJoinFailed(SDKERR retCode, JoinConfFailedInfo failedInfo) {
        HCLog.info(TAG, " handleLinkJoinConfByRandomFailed retCode: " + retCode);
        Foundation.getUTHandle().addUTCommonJoinConf(failedInfo != null ? failedInfo.getConfId() : "",
                isAnonymousLogin ? 6 : 3,
                    String.valueOf(retCode.getValue()), retCode.getDescription());
        if (callback != null) {
            String errorMsg = "";
            if (failedInfo != null && !TextUtils.isEmpty(failedInfo.getErrMsg())) {
                errorMsg = failedInfo.getErrMsg();
            }
            // errorMsg is reassigned above, so a final copy is needed for the lambda to capture
            // it.
            String message = errorMsg;
            HwmContext.getInstance().runOnMainThread(() -> notifyFailedWithMessage(retCode, message));
        }
        if (retCode == SDKERR.CMS_AUTH_INVALID_UUID) {
            Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
        } else if (retCode == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            JoinConfHelper.joinConfConflict(failedInfo);
        }
    }

    /**
     * Unlike the failure path, the success callback is invoked on the current thread before
     * routing into the joined conference.
     */
    void handleJoinSuccess(JoinConfResultInfo joinConfResultInfo) {
        HCLog.info(TAG, " handleLinkConfByRandomSuccess ");
        String confId = "";
        if (joinConfResultInfo != null) {
            confId = joinConfResultInfo.getConfId();
        }
        Foundation.getUTHandle().addUTCommonJoinConf(confId, isAnonymousLogin ?
                6 : 3, "0", "");
        if (callback != null) {
            callback.onSuccess(null);
        }
        routeJoinedConf(joinConfResultInfo);
    }

    private void notifyFailedWithMessage(SDKERR retCode, String message) {
        callback.onFailed(retCode.getValue(), message);
    }

    private void routeJoinedConf(JoinConfResultInfo joinConfResultInfo) {
        if (isAnonymousLogin) {
            //游客登录路由
            ConfRouter.actionAnonymousJoinConf(joinConfResultInfo);
        } else {
            ConfRouter.actionJoinConfOneKey(joinConfResultInfo);
        }
    }
}
