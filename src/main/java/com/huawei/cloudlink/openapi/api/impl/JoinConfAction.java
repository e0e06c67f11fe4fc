/*
 * Validates a join-conference request, checks the network, then picks one of three join routes.
 * The by-ID join is used when the user is logged in, has account info, or has a non-zero login
 * intent. Otherwise the nonce join is used when a nonce was supplied, and the anonymous join when
 * it was not. The constructor stores the request and registers on the default EventBus, and
 * actionPerformed starts the flow. SDK callbacks record statistics, map chosen error codes to
 * caller failures and, on success, route to the conference screen through ConfRouter.
 */
package com.huawei.cloudlink.openapi.api.impl;

import static com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant.FunctionInterruptErrorCode.CONFID_NETWORK_ERROR;
import static com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant.FunctionInterruptErrorCode.JOIN_CONF_CONF_ID_INVALID;
import static com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant.FunctionInterruptErrorCode.JOIN_CONF_GET_NICKNAME_FAILED;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.AnonymousJoinConfBySignatureParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.UTHandleForJoinConfTimeout;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@OpenSdkClass(name = "JoinConfAction")
public class JoinConfAction implements IAction {

    private static final String TAG = "JoinConfAction";

    /**
     * Function ID under which every interrupt in this flow is reported, so invalid IDs, network
     * failures and nickname failures are grouped together.
     */
    private static final String JOIN_CONF_FUNCTION_ID = "func_interrupt_join_conf";

    /**
     * Caller's callback. The validation branches and the network-check handlers call it without a
     * null check, while the SDK result paths guard against null.
     */
    private HwmCancelableCallBack<Void> callback;

    /**
     * The constructor casts the incoming JoinConfParam to this type, so passing any other subtype
     * throws ClassCastException. The nickname stored here is overwritten once a missing nickname
     * is resolved.
     */
    private PasswordJoinConfParam joinParam;

    /**
     * Used only when the user is not logged in. A non-null value selects the nonce join instead of
     * the anonymous join.
     */
    private String nonce;

    /**
     * Optional server address. When it is empty, configureServer falls back to the SDK config
     * address. The nonce route also persists it through saveServerAddress.
     */
    private String confServerAddress;

    /**
     * Last stage of the anonymous join. On success it notifies the caller first and then routes to
     * the anonymous conference screen, and it does neither when no callback was given. Failures go
     * through handleAnonymousJoinFailed.
     */
    private HwmCallback<JoinConfResultInfo> anonymousJoinCallback = new HwmCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo paramT) {
            HCLog.info(TAG, " anonymousJoinConf onSuccess ");
            if (callback != null) {
                callback.onSuccess(null);
                ConfRouter.actionAnonymousJoinConf(paramT);
            }

        }

        @Override
        public void onFailed(int retCode, String desc) {
            handleAnonymousJoinFailed(retCode, desc);
        }
    };

    /**
     * Same shape as the anonymous callback but routes through the nonce screen. Failures share
     * handleAnonymousJoinFailed, so nonce joins get the same error mapping, including the
     * phone-verification redirect.
     */
    private HwmCallback<JoinConfResultInfo> nonceJoinCallback = new HwmCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo paramT) {
            HCLog.info(TAG, "nonceJoinConf onSuccess ");
            if (callback != null) {
                callback.onSuccess(null);
                ConfRouter.actionNonceJoinConf(paramT);
            }
        }

        @Override
        public void onFailed(int retCode, String desc) {
            handleAnonymousJoinFailed(retCode, desc);
        }
    };

    /**
     * Plain join with no nonce and no server address. doJoinConf can therefore only choose the
     * by-ID route or the anonymous route.
     */
    public JoinConfAction(JoinConfParam param, HwmCancelableCallBack<Void> callback) {
        this(param, null, null, callback);
    }

    public JoinConfAction(JoinConfParam param, String nonce, String confServerAdd,
            HwmCancelableCallBack<Void> callback) {
        this.joinParam = (PasswordJoinConfParam) param;
        this.callback = callback;
        this.nonce = nonce;
        this.confServerAddress = confServerAdd;
        HCLog.info(TAG, "on init with param : " + param.toString());
        // Registration lets a PermissionCancel event end this attempt. It is dropped when the
        // attempt ends before the join, after a successful network check, or when the cancel
        // event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void actionPerformed() {
        // Counts each join attempt before validation, so rejected requests are counted too.
        // anonymousJoinConf adds the same index again.
        ChatPermissionSdkWrapper.getUtApi().addUtIndex("ut_index_common_join_conf");

        // Signature-based requests may identify the meeting by a random value instead of an ID, so
        // they are rejected only when both are empty. For example, an empty ID with a non-empty
        // random value passes.
        if (joinParam instanceof AnonymousJoinConfBySignatureParam) {
            AnonymousJoinConfBySignatureParam param = (AnonymousJoinConfBySignatureParam) joinParam;
            if (TextUtils.isEmpty(param.getConfRandom()) && TextUtils.isEmpty(joinParam.getConfId())) {
                HCLog.error("TAG", "lack of ConfId and conf Random");
                Foundation.getUTHandle().addUTFuncInterrupt(
                    JOIN_CONF_FUNCTION_ID, JOIN_CONF_CONF_ID_INVALID.getErrorCode(),
                    JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                callback.onFailed(Error.Common_Api_ArgsError.getCode(),
                    JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                // Unregister before returning because no network check will run to do it later.
                EventBus.getDefault().unregister(this);
                return;
            }

        } else {
            HCLog.info(TAG, " userClick enter conf by id confId: " +
                    StringUtil.formatString(joinParam.getConfId()));
            // Every other request needs a purely numeric ID. An ID containing a dash or a space is
            // rejected here with an argument error.
            if (!StringUtil.onlyContainNum(joinParam.getConfId())) {
                HCLog.info(TAG, "confId contain other character");
                Foundation.getUTHandle().addUTFuncInterrupt(
                    JOIN_CONF_FUNCTION_ID, JOIN_CONF_CONF_ID_INVALID.getErrorCode(),
                    JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                callback.onFailed(Error.Common_Api_ArgsError.getCode(),
                    JOIN_CONF_CONF_ID_INVALID.getErrorDesc());
                EventBus.getDefault().unregister(this);
                return;
            }
        }

        // The result is observed on the main thread, so both handlers and their EventBus
        // bookkeeping run on the same thread as subscriberPermissionCancel.
        PreMeetingCheck.getInstance().checkNetworkTypeV1(HCActivityManager.getInstance().getCurrentActivity()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(aBoolean -> onNetworkCheckResult(aBoolean),
                throwable -> onNetworkCheckError(throwable));
    }

    /**
     * An error from the network check is reported to the caller as a cancel, not a failure, the
     * same as a false result in onNetworkCheckResult.
     */
    private void onNetworkCheckError(Throwable throwable) throws Throwable {
        Foundation.getUTHandle().addUTFuncInterrupt(
            JOIN_CONF_FUNCTION_ID, CONFID_NETWORK_ERROR.getErrorCode(),
            CONFID_NETWORK_ERROR.getErrorDesc());
        callback.onCancel();
        EventBus.getDefault().unregister(this);
        HCLog.error(TAG, "join conf failed: " + throwable.toString());
    }

    private void onNetworkCheckResult(Boolean aBoolean) throws Throwable {
        // If a PermissionCancel event arrived while the check was pending, the object is already
        // unregistered and the caller has already received onCancel. The result is dropped here so
        // no join starts after cancellation.
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }
        // A null result is treated as a failed check.
        if (aBoolean == null || !aBoolean) {
            Foundation.getUTHandle().addUTFuncInterrupt(
                JOIN_CONF_FUNCTION_ID,
                CONFID_NETWORK_ERROR.getErrorCode(),
                CONFID_NETWORK_ERROR.getErrorDesc());
            callback.onCancel();
            EventBus.getDefault().unregister(this);
            return;
        }

        doJoinConf();
        // Unregistered only after the join has been started. The join itself is asynchronous, so a
        // PermissionCancel after this point no longer reaches this object.
        EventBus.getDefault().unregister(this);
    }

    private void doJoinConf() {
        boolean needLogin = false;
        // A non-zero login intent forces the logged-in route even when no login is cached.
        LoginPrivateStateInfo c = ChatPermissionSdkWrapper.getPrivateStateApi().getLoginPrivateStateInfo();
        if (c != null && c.getLoginIntent() != 0) {
            needLogin = true;
        }
        HCLog.info(TAG, "enter doJoinConf needLogin : " + needLogin);

        // These checks come before the nonce check, so a supplied nonce is ignored whenever any of
        // them holds.
        if (LoginStatusCache.isLogin() || LoginStatusCache.hasAccountInfo() || needLogin) {
            // 已登录、有账号信息或需要登录的情况，直接进行正常入会
            joinConfById2();
            return;
        }

        // 未登录，免登录入会
        if (nonce != null) {
            // Requests built with the one-argument constructor have a null nonce and always go to
            // anonymousJoinConf here.
            nonceJoinConf();
        } else {
            anonymousJoinConf();
        }
    }

    private void anonymousJoinConf() {
        ChatPermissionSdkWrapper.getUtApi().addUtIndex("ut_index_common_join_conf");
        HCLog.info(TAG, " anonymousJoinConf id: " + joinParam.getConfId());
        // The speaker is always requested on, and the separate speaker-off flag is applied through
        // TupConfig instead. Whether SMS verification is needed comes from the anonymous-join
        // difference handler.
        AnonymousJoinConfParam anonymousJoinConfParam = new AnonymousJoinConfParam()
                .setNickname(joinParam.getNickname())
                .setIsNeedSmsVerify(ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication())
                .setConfId(joinParam.getConfId())
                .setConfPassword(joinParam.getPassword())
                .setIsCamOn(joinParam.isCameraOn())
                .setIsSpkOn(true)
                .setIsMicOn(joinParam.isMicOn());

        // Signature requests also carry the random value and the app auth info that
        // actionPerformed validated.
        if (joinParam instanceof AnonymousJoinConfBySignatureParam) {
            AnonymousJoinConfBySignatureParam p = (AnonymousJoinConfBySignatureParam) joinParam;
            anonymousJoinConfParam.setConfRandom(p.getConfRandom());
            anonymousJoinConfParam.setAppAuthInfo(p.getAppAuthInfo());
        }

        TupConfig.setSpeakerOff(joinParam.isSpeakerOff());
        // The login API is initialised before any anonymous SDK call, including the deferred call
        // made after the nickname lookup.
        HWMBizSdk.getLoginApiV2().init();

        // With no nickname, the stored nickname is loaded first and the join continues in
        // onNicknameResolved on the main thread. The return stops the join from also running here.
        if (StringUtil.isEmpty(joinParam.getNickname())) {

            ConfSysDaoImpl.getInstance(Utils.getApp()).getNickName().observeOn(
                    io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            s -> onNicknameResolved(anonymousJoinConfParam, s),
                            e -> onGetNickNameError(e));
            return;
        }

        joinAnonymouslyById(anonymousJoinConfParam, anonymousJoinCallback);
    }

    /**
     * A lookup failure ends the join through anonymousJoinCallback. The caller therefore gets the
     * message mapped by handleAnonymousJoinFailed, and the raw description here is only logged.
     */
    private void onGetNickNameError(Throwable e) throws Throwable {
        HCLog.error(TAG, e.toString());
        Foundation.getUTHandle().addUTFuncInterrupt(
            JOIN_CONF_FUNCTION_ID,
            JOIN_CONF_GET_NICKNAME_FAILED.getErrorCode(), JOIN_CONF_GET_NICKNAME_FAILED.getErrorDesc());
        if (anonymousJoinCallback != null) {
            anonymousJoinCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "getNickName failed:" + "获取昵称失败");
        }
    }

    /**
     * An empty stored nickname falls back to the device name. The name is written to both the SDK
     * parameter and joinParam, so the nickname saved in joinAnonymouslyById matches what the SDK
     * joins with.
     */
    private void onNicknameResolved(AnonymousJoinConfParam anonymousJoinConfParam, String s) throws Throwable {
        if(TextUtils.isEmpty(s)) {
            s = DeviceUtil.getDeviceName(Utils.getApp());
        }
        anonymousJoinConfParam.setNickname(s);
        joinParam.setNickname(s);
        joinAnonymouslyById(anonymousJoinConfParam, anonymousJoinCallback);
    }

    /**
     * Logged-in join by conference ID. The camera is requested only when the user asked for it and
     * camera permission is granted. For example, isCameraOn true without permission joins with the
     * camera off.
     */
    private void joinConfById2() {

        HCLog.info(TAG, "enter joinConfById " + StringUtil.formatConfId(joinParam.getConfId()));
        final JoinConfByIdParam byIdParam = new JoinConfByIdParam().setConfId(joinParam.getConfId())
                .setConfPassword(joinParam.getPassword())
                .setIsCamOn(joinParam.isCameraOn() && PermissionUtil.hasCamPermission())
                .setIsMicOn(joinParam.isMicOn())
                .setIsSpkOn(true)
                .setIsStopConflictConf(joinParam.isStopConflictConf())
                .setNickname(joinParam.getNickname());
        /**
         * 准备入会
         */
        UTHandleForJoinConfTimeout.instance().prepare();

        TupConfig.setSpeakerOff(joinParam.isSpeakerOff());
        NativeSDK.getConfMgrApi().joinConfById(byIdParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR sdkerr, JoinConfFailedInfo optErrorData) {
                HCLog.info(TAG, " enterConfById onFailed retCode: " + sdkerr);
                String conf = "";
                if (byIdParam != null) {
                    conf = byIdParam.getConfId();
                }
                Foundation.getUTHandle().addUTCommonJoinConf(conf, 0,
                        String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
                UTHandleForJoinConfTimeout.instance().onActionFailed(0, sdkerr, conf);
                // Password-related codes are handled before the generic failure, so the caller
                // gets a specific code and the generic callback is skipped for them.
                if (sdkerr == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD) {
                    handleNeedPasswordNotify();
                    return;
                }

                // Both not-found and auth-failed results map to the same ID-or-password error.
                if (sdkerr == SDKERR.CMS_CONF_DATA_NOT_FOUND || sdkerr == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
                    handlePasswordErrorNotify();
                    return;
                }

                if (callback != null) {
                    callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                }
            }

            @Override
            public void onSuccess(JoinConfResultInfo paramT) {
                HCLog.info(TAG, " enterConfById onSuccess  ");
                // The caller is notified before ConfRouter opens the conference, and neither
                // happens when no callback was given.
                if (callback != null) {
                    callback.onSuccess(null);
                    Foundation.getUTHandle().addUTCommonJoinConf(paramT.getConfId(),
                        0, "0", "");
                    ConfRouter.actionJoinConfById(paramT);
                }
            }
        });

    }

    /**
     * 处理免登录入会
     */
    private void nonceJoinConf() {
        // Wraps a by-ID parameter in a nonce parameter with the mobile client type. Unlike the
        // anonymous route, it passes the stop-conflict flag and never looks up a missing nickname.
        HCLog.info(TAG, " nonceJoinConf id: " + joinParam.getConfId());
        NonceJoinConfParam param = new NonceJoinConfParam();
        JoinConfByIdParam baseJoinConfParam = new JoinConfByIdParam()
                .setNickname(joinParam.getNickname())
                .setConfId(joinParam.getConfId())
                .setConfPassword(joinParam.getPassword())
                .setIsStopConflictConf(joinParam.isStopConflictConf())
                .setIsCamOn(joinParam.isCameraOn())
                .setIsSpkOn(true)
                .setIsMicOn(joinParam.isMicOn());
        TupConfig.setSpeakerOff(joinParam.isSpeakerOff());

        param.setClientType(LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE)
                .setNonce(nonce)
                .setBaseJoinConfParam(baseJoinConfParam);
        // Persisting runs asynchronously. configureServer does not wait for it, because it reads
        // confServerAddress directly whenever that value is non-empty.
        saveServerAddress(confServerAddress);
        HWMBizSdk.getLoginApiV2().init();
        joinConfByNonce(param, nonceJoinCallback);
    }

    /**
     * Used for the not-found and auth-failed results of the by-ID join.
     */
    private void handlePasswordErrorNotify() {
        HCLog.info(TAG, " handleJoinConfPwdErrorNotify ");
        if (callback != null) {
            callback.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议ID或密码错误");
        }
    }

    /**
     * A need-password result is answered by what the user supplied. With no password, the caller
     * is asked for one. With a password, it was wrong, so the ID-or-password error is returned
     * instead.
     */
    private void handleNeedPasswordNotify() {
        HCLog.info(TAG, " handleJoinConfNeedPwdNotify ");
        if (TextUtils.isEmpty(joinParam.getPassword())) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_JOINCONF_NEED_PASSWORD.getValue(),
                        SDKERR.UISDK_JOINCONF_NEED_PASSWORD.getDescription());
            }
            return;
        }

        if (callback != null) {
            callback.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议id或者密码错误");
        }
    }

    /**
     * Saves the nickname for later lookups. The save result is only logged, so a failed save does
     * not stop the join. Then it sets server and certificate options and calls the native
     * anonymous join, recording statistics before handing the result to the given callback.
     */
    private void joinAnonymouslyById(AnonymousJoinConfParam param,
                                     HwmCallback<JoinConfResultInfo> Callback) {
        ConfSysDaoImpl.getInstance(Utils.getApp()).saveNickName(param.getNickname()).subscribe(
            aBoolean -> HCLog.info(TAG, "saveNickName"),throwable -> HCLog.error(TAG, throwable.toString()));
        configureServer();
        /**
         * 准备入会
         */
        UTHandleForJoinConfTimeout.instance().prepare();
        NativeSDK.getConfMgrApi().joinConfAnonymouslyById(param,
                new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR sdkerr, JoinConfFailedInfo optErrorData) {
                HCLog.info(TAG, " anonymousEnterConfWithConfId failed");

                Foundation.getUTHandle().addUTCommonJoinConf(
                    param.getConfId(),
                    2,
                    String.valueOf(sdkerr.getValue()),
                    sdkerr.getDescription());
                // The timeout tracker takes the conference ID from the error data, which may be
                // null, while the statistics above use the requested ID.
                UTHandleForJoinConfTimeout.instance().onActionFailed(2,
                        sdkerr, optErrorData == null ? null : optErrorData.getConfId());
                Callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }

            @Override
            public void onSuccess(JoinConfResultInfo paramT) {
                HCLog.info(TAG, " anonymousEnterConfWithConfId success");
                Foundation.getUTHandle().addUTCommonJoinConf(
                    paramT != null ? paramT.getConfId() : "",
                    2, "0", "");
                Callback.onSuccess(paramT);
            }
        });
    }

    /**
     * Points the native network layer at confServerAddress, or at the SDK config address when that
     * is empty, using the SDK config port. It then sets certificate checking: server verification
     * when the CA handle reports verified, otherwise none, and an empty path when no CA path is
     * known.
     */
    private void configureServer() {
        ServerInfo serverInfo = new ServerInfo();
        String confServerAdd = TextUtils.isEmpty(confServerAddress) ? HWMSdk.getSdkConfig().getServerAddress() : confServerAddress;
        serverInfo.setServerAddr(confServerAdd);
        serverInfo.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        VerifyParam sdkConfig = new VerifyParam();
        sdkConfig.setVerifyMode(
                Login.getServerCaHandle().isVerified() ? VerifyMode.VERIFY_MODE_SERVER :
                        VerifyMode.VERIFY_MODE_NONE);
        sdkConfig.setCertPath(
                Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        ChatPermissionSdkWrapper.getVerifyApi().setVerifyParam(sdkConfig);
    }

    /**
     * Same setup as joinAnonymouslyById, except that the nickname comes from the wrapped base
     * parameter, no timeout tracking is prepared, and the nonce join API is called.
     */
    private void joinConfByNonce(NonceJoinConfParam param, HwmCallback<JoinConfResultInfo> Callback) {
        ConfSysDaoImpl.getInstance(Utils.getApp()).saveNickName(param.getBaseJoinConfParam().getNickname()).subscribe(
            aBoolean -> HCLog.info(TAG, "saveNickName"), throwable -> HCLog.error(TAG, throwable.toString()));
        configureServer();

        ChatPermissionSdkWrapper.getNonceJoinApi().nonceJoinConf(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR sdkerr, JoinConfFailedInfo optErrorData) {
                HCLog.info(TAG, " NonceEnterConfWithConfId failed");
                // Statistics use the conference ID from the error data, or an empty string when
                // there is no error data.
                Foundation.getUTHandle().addUTCommonJoinConf(optErrorData == null ? "" : optErrorData.getConfId(),
                        8,
                        String.valueOf(sdkerr.getValue()),
                        sdkerr.getDescription());
                Callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }

            @Override
            public void onSuccess(JoinConfResultInfo paramT) {
                HCLog.info(TAG, " nonceEnterConfWithConfId success");
                Foundation.getUTHandle().addUTCommonJoinConf(
                    paramT != null ? paramT.getConfId() : "",
                    8,
                    "0",
                    "");
                Callback.onSuccess(paramT);
            }
        });

    }

    /**
     * Maps failures of both no-login routes to caller results. An invalid-UUID code finishes the
     * current activity and opens the phone-verification route, so the caller callback is not
     * called in that case.
     */
    @SuppressLint("IfLackElseCheck")
    private void handleAnonymousJoinFailed(int retCode, String desc) {
        HCLog.info(TAG, " handleAnonymousJoinConfFailed retCode: " + retCode + ", desc:" + desc);
        if (retCode == SDKERR.CMS_AUTH_INVALID_UUID.getValue()) {
            HCActivityManager.getInstance().getCurrentActivity().finish();
            Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
            return;
        }

        // A need-password code is reported with a localized not-exist message rather than a
        // request for a password.
        if (retCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue()) {
            if (callback != null) {
                callback.onFailed(SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue(),
                        Utils.getResContext().getString(R.string.hwmconf_id_psd_not_exist));
            }
            return;
        }

        // Other codes use the error factory's message and fall back to a generic join-failure tip
        // when it has none. The incoming desc is only logged.
        String s = ErrorMessageFactory.create(retCode);
        if (TextUtils.isEmpty(s)) {
            s = Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
        }

        if (callback != null) {
            callback.onFailed(retCode, s);
        }
    }

    /**
     * Stores the address as a serverAddress login setting on a background scheduler. The app
     * edition and the SDK config server address change only after that update succeeds. Empty
     * input is skipped, and a JSON error is logged without stopping the join.
     */
    private void saveServerAddress(String confServerAddress) {
        if (TextUtils.isEmpty(confServerAddress)) {
            HCLog.warn(TAG, "updateLoginSetting, confServerAddr is empty");
            return;
        }

        try {
            JSONObject value = new JSONObject();
            value.put("key", "serverAddress").put("value", confServerAddress);
            LoginSettingCache.getInstance(Utils.getApp()).updateLoginSetting(new JSONArray().put(value))
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).subscribe(setting -> {
                        LoginSetting.setAppEditionByAddress(confServerAddress);
                        HWMSdk.getSdkConfig().setServerAddress(confServerAddress);
                        HCLog.info(TAG, "updateLoginSetting success.");
                    }, throwable -> HCLog.error(TAG, "updateLoginSetting " + throwable.toString()));
        } catch (JSONException exception) {
            HCLog.error(TAG, "updateLoginSetting JSONException. ");
        }
    }

    /**
     * Runs on the main thread when a permission prompt is cancelled. It sends the caller onCancel
     * and unregisters, which lets onNetworkCheckResult drop a result that is still pending. The
     * event's flag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPermissionCancel(PermissionCancel event) {
        HCLog.info(TAG, "subscriberPermissionCancel ：" + event.isCancelPermission());
        if (callback != null) {
            callback.onCancel();
        }
        EventBus.getDefault().unregister(this);
    }

}
