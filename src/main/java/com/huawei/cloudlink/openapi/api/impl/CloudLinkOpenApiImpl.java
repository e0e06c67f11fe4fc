/*
 * Implements the public open API by checking each request against login and conference state, then
 * either handing it to a dedicated action object or calling the native SDK directly. Most call,
 * conference and login requests wrap the caller's callback in an adapter that maps SDK error codes
 * before forwarding them, and login adapters also clear the cached account info on failure. Logout
 * results and native leave or end calls go through a shared main-looper Handler. When a leave or
 * end finishes, a common teardown releases conference UI resources, stops the foreground service,
 * resets audio routing and finishes the meeting activity. The bar and menu toggles act only when
 * the current activity is the in-meeting screen.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinPairConfParam;
import com.huawei.cloudlink.openapi.api.param.LanguageType;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.StartP2PConfParam;
import com.huawei.cloudlink.openapi.api.param.ToolbarMenuType;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.UiSdkErrorMessageTransformConstants;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.LogoutResult;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.api.SsoAuthParam;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfoEx;
import com.huawei.hwmconf.sdk.model.conf.entity.CallerInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

import java.util.Locale;

/**
 * class for api
 */
@OpenSdkClass(name = "CloudLinkOpenApiImpl")
public class CloudLinkOpenApiImpl implements ICloudLinkOpenApi {
    private static final String TAG = CloudLinkOpenApiImpl.class.getSimpleName();

    /**
     * Sentinel that setFloatWindowInitialPosition accepts for both coordinates at once to delete
     * the stored floating-window position instead of saving it.
     */
    private static final int INVALID_POS = -1;
    /**
     * Context used for preference writes and for LoginAction; it is held for the lifetime of this
     * object.
     */
    Application application;
    /**
     * Bound to the main looper, so anything posted here, including callbacks, native leave/end
     * calls and UI teardown, runs on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public CloudLinkOpenApiImpl(Application application) {
        this.application = application;
    }

    /**
     * Picks one of three paths in priority order: the corporate new-P2P setting wins, then the
     * call module's chat-permission support, and otherwise the call fails as not supported.
     */
    @Override
    @Deprecated
    public void startCall(final CallParam param, final com.huawei.hwmfoundation.callback.HwmCancelableCallBack<Void> callback) {
        // 优先判断p2p入会模式, 如有配置则, 走p2p逻辑
        final CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        // A null corporate config counts as new P2P disabled, so the request falls through to the
        // chat-permission check.
        final boolean isNewP2PMeeting = corpConfigParam != null && corpConfigParam.getEnableNewP2P();
        final boolean isChatPermissionSupport = ChatPermissionSdkWrapper.isChatPermissionSupport();
        HCLog.info(TAG, "Start call with call module : " + isChatPermissionSupport + " , is p2pConf enabled : " + isNewP2PMeeting);
        if (isNewP2PMeeting) {
            HCLog.info(TAG, "Start call with P2PConf mode!");
            // 判断参数是否为空, 参数未空则回调参数错误
            if (TextUtils.isEmpty(param.getNumber()) && TextUtils.isEmpty(param.getThirdAccountId())) {
                HCLog.error(TAG, "Start call with empty number and third account id");
                if (callback != null) {
                    callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(),
                            SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
                }
                return;
            }
            // 获取自己的信息, 自己的信息为空则回调未登录
            final MyInfoModel myInfoModel = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
            if (myInfoModel == null) {
                HCLog.error(TAG, "Start call with empty login cache");
                if (callback != null) {
                    callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(),
                            SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
                }
                return;
            }

            // The ConfInfo result is dropped and success is reported as null because the caller's
            // callback is typed Void; startP2PConf wraps this callback in the mapping adapter, so
            // codes reaching callback are already transformed.
            startP2PConf(buildStartP2PConfParam(param, myInfoModel), new HwmCancelableCallBack<ConfInfo>() {
                @Override
                public void onSuccess(ConfInfo result) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public void onFailed(int error, String description) {
                    if (callback != null) {
                        callback.onFailed(error, description);
                    }
                }
            });
        } else if (isChatPermissionSupport) {
            // 判断通话权限: 有, 走老p2p会议通话模式
            StartCallAction startCallAction = new StartCallAction(param, new CancelableCallbackAdapter<>(callback));
            startCallAction.actionPerformed();
        } else {
            if (callback != null) {
                // Reached only when new P2P is off and the call module reports no chat-permission
                // support.
                callback.onFailed(SDKERR.UISDK_NOT_SUPPORT_END.getValue(), SDKERR.UISDK_NOT_SUPPORT_END.getDescription());
            }
        }
    }

    @Override
    public void startP2PConf(StartP2PConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        // The adapter maps failure codes through switchSdkErrorCode and ignores events when
        // callback is null.
        StartP2PConfAction p2PConfAction = new StartP2PConfAction(param, new CancelableCallbackAdapter<>(callback));
        p2PConfAction.actionPerformed();
    }

    /**
     * Copies the nickname, third-party id, number and callee uuid one to one into the callee, and
     * takes the caller name from the profile; if callParam is null, an empty param is returned
     * with no caller, callee or meeting type set.
     */
    private StartP2PConfParam buildStartP2PConfParam(CallParam callParam, MyInfoModel myInfoModel) {
        StartP2PConfParam startP2PConfParam = new StartP2PConfParam();
        if (callParam != null) {
            startP2PConfParam.setCallerInfo(new CallerInfo(myInfoModel.getName()));

            CalleeInfoEx calleeInfoEx = new CalleeInfoEx(callParam.getNickName());
            calleeInfoEx.setThirdUserId(callParam.getThirdAccountId());
            calleeInfoEx.setNumber(callParam.getNumber());
            calleeInfoEx.setAccountId(callParam.getCalleeUuid());
            startP2PConfParam.setCalleeInfo(calleeInfoEx);

            // isVideo true selects a video conference, false an audio one.
            startP2PConfParam.setMeetingType(callParam.isVideo() ? MeetingType.CONF_VIDEO : MeetingType.CONF_AUDIO);
        }
        return startP2PConfParam;
    }

    @Override
    public void changeInComingNotice(boolean vibrateEnable, boolean ringEnable, final HwmCallback<Boolean> callback) {
        // Without a callback the request is dropped before any login check or setting change.
        if (callback == null) {
            HCLog.error(TAG, "changeInComingNotice callback is null");
            return;
        }

        if (!LoginStatusCache.hasAccountInfo()) {
            SDKERR error = SDKERR.UISDK_UNLOGIN_ERROR;
            callback.onFailed(error.getValue(), error.getDescription());
            return;
        }

        // The private-config update reports a boolean; false becomes the common error code, and an
        // emitted error becomes the same code with the error's toString as its description.
        HWMBizSdk.getPrivateConfigApi().setCallComingVibrateAndRing(vibrateEnable, ringEnable)
                .subscribe(result -> {
                    if (result) {
                        callback.onSuccess(true);
                    } else {
                        callback.onFailed(ErrorMessageFactory.COMMON_ERROR, SDKERR.UISDK_COMMON_ERROR.getDescription());
                    }
                }, error -> callback.onFailed(ErrorMessageFactory.COMMON_ERROR, error.toString()));
    }

    @Override
    public void login(LoginParam param, HwmCallback<LoginResult> callback) {
        if (callback == null) {
            HCLog.error(TAG, "callback不能为空");
            return;
        }

        // Rejects a second login while account info is cached, before any login action is created.
        if (LoginStatusCache.hasAccountInfo()) {
            SDKERR error = SDKERR.UISDK_REPEATED_LOGIN_ERROR;
            callback.onFailed(error.getValue(), error.getDescription());
            return;
        }
        // The adapter clears the cached account info and maps the error code when the login fails.
        LoginAction loginAction = new LoginAction(application, param, new LoginCallbackAdapter(callback));
        loginAction.actionPerformed();
    }

    @Override
    public void joinPairConf(JoinPairConfParam param, HwmCallback<Void> callback) {
        // The callback is passed unwrapped, so unlike the other conference entry points its error
        // codes are not sent through switchSdkErrorCode.
        JoinPairConfAction joinPairConfAction = new JoinPairConfAction(param, callback);
        joinPairConfAction.actionPerformed();
    }

    @Override
    public void logout(final HwmCallback<LogoutResult> callback) {
        // The not-logged-in failure is also posted through mainHandler, so every outcome of logout
        // reaches the callback on the main thread.
        if (!LoginStatusCache.hasAccountInfo()) {
            mainHandler.post(() -> {
                SDKERR error = SDKERR.UISDK_UNLOGIN_ERROR;
                callback.onFailed(error.getValue(), error.getDescription());
            });
            return;
        }

        // The logout result is read before logging out starts and is what onSuccess later hands
        // back.
        final LogoutResult logoutResult = LoginInfoCache.getInstance(Utils.getApp()).getLogoutResultSyn();
        final boolean isInCall = ChatPermissionSdkWrapper.getInstance().isInCall();
        final boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        // Ending the call or leaving the conference is started but not awaited, so the logout
        // request below runs while that teardown is still pending.
        if (isInCall || isInConf) {
            handleLeaveCallOrConf(isInCall);
        }
        HWMBizSdk.getLoginApiV2().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Account info is cleared only on success, so after a failed logout hasAccountInfo
                // stays true and login keeps reporting a repeated login.
                LoginStatusCache.setLoginAccountInfo(null);
                mainHandler.post(() -> notifySuccess(callback, logoutResult));
            }

            @Override
            public void onFailed(SDKERR error) {
                mainHandler.post(() -> notifyFailure(callback, error));
            }

            private void notifySuccess(final HwmCallback<LogoutResult> callback, LogoutResult result) {
                callback.onSuccess(result);
            }

            private void notifyFailure(final HwmCallback<LogoutResult> callback, SDKERR error) {
                callback.onFailed(error.getValue(), error.getDescription());
            }
        });
    }

    /**
     * When both a call and a conference are active, only endCall runs because isInCall is checked
     * first. Each outcome clears the conference UI resources, and a failed leave also records a
     * leave event with the flag false.
     */
    private void handleLeaveCallOrConf(boolean isInCall) {
        if (isInCall) {
            ChatPermissionSdkWrapper.getInstance().endCall(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    HCLog.info(TAG, " endCall onSuccess ");
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR error) {
                    HCLog.error(TAG, " endCall onFailed ");
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });
        } else {
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    HCLog.info(TAG, " leaveConf onSuccess ");
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR error) {
                    HCLog.error(TAG, " leaveConf onFailed ");
                    Foundation.getUTHandle().addUTLeaveConf(error.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });
        }
    }

    @Override
    public void setMenuVisible(ToolbarMenuType menu, boolean isVisible) {
        HCLog.info(TAG, "setMenuVisible:" + menu.getMenuId() + "; isVisible:" + isVisible);
        // Acts only if the foreground activity is InMeetingActivity; otherwise it just logs. true
        // maps to VISIBLE and false to GONE, so a hidden menu takes up no space.
        Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
        // 判断是否是IM界面
        if (currentActivity instanceof InMeetingActivity) {
            ((InMeetingActivity)currentActivity).setToolbarMenuVisibility(menu.getMenuId(), isVisible ? View.VISIBLE : View.GONE);
        } else {
            HCLog.error(TAG, "setMenuVisible while not in meeting");
        }
    }

    @Override
    public HWMUserState getHWMUserState() {
        // A call takes precedence over a conference: if both flags are true the state is IN_CALL,
        // and only when both are false is it IDLE.
        final boolean isInCall = ChatPermissionSdkWrapper.getInstance().isInCall();
        final boolean isInConf = NativeSDK.getConfMgrApi().isInConf();

        final HWMUserState userState;

        if (isInCall) {
            userState = HWMUserState.HWM_STATE_IN_CALL;
        } else if (isInConf) {
            userState = HWMUserState.HWM_STATE_IN_CONF;
        } else {
            userState = HWMUserState.HWM_STATE_IDLE;
        }

        HCLog.info(TAG, "getHWMUserState state: " + userState.getDescription());
        return userState;
    }

    @Override
    public void loginByAppId(AppIdAuthParam appIdAuthParam, HwmCallback<LoginResult> loginCallback) {
        if (loginCallback == null) {
            HCLog.error(TAG, "callback不能为空");
            return;
        }

        // The app id must be non-null and at most 64 characters; an empty app id passes this
        // check. The checks run in order: app id, then parameters, then repeated login.
        if (Foundation.getAppid() == null || Foundation.getAppid().length() > 64) {
            loginCallback.onFailed(Error.Common_Api_ArgsError.getCode(), "The appid length is invalid.:appid长度不合法");
            return;
        }

        // An empty string from the validator means every rule passed; any other text is the
        // failure description.
        String validateAppidAuthParam = validateAppidAuthParam(appIdAuthParam);
        if (!TextUtils.isEmpty(validateAppidAuthParam)) {
            loginCallback.onFailed(Error.Common_Api_ArgsError.getCode(), validateAppidAuthParam);
            return;
        }

        if (LoginStatusCache.hasAccountInfo()) {
            SDKERR error = SDKERR.UISDK_REPEATED_LOGIN_ERROR;
            loginCallback.onFailed(error.getValue(), error.getDescription());
            return;
        }
        AppIdLoginAction appIdLoginAction = new AppIdLoginAction(appIdAuthParam, new LoginCallbackAdapter(loginCallback));
        appIdLoginAction.actionPerformed();
    }

    @Override
    public void loginBySSO(SsoAuthParam ssoAuthParam, HwmCallback<LoginResult> loginCallback) {
        if (loginCallback == null) {
            HCLog.error(TAG, "callback不能为空");
            return;
        }
        // The repeated-login check comes before building the auth info, so nothing is built for an
        // already logged-in session.
        if (LoginStatusCache.hasAccountInfo()) {
            SDKERR error = SDKERR.UISDK_REPEATED_LOGIN_ERROR;
            loginCallback.onFailed(error.getValue(), error.getDescription());
            return;
        }
        SSOAuthInfo ssoAuthInfo = new SSOAuthInfo();
        ssoAuthInfo.setDomain(ssoAuthParam.getDomain());
        ssoAuthInfo.setCode(ssoAuthParam.getCode());
        ssoAuthInfo.setAuthServerType(ssoAuthParam.getAuthServerType());
        // The client type follows the layout: a device that LayoutUtil reports as a tablet logs in
        // as the pad client, and every other device as the mobile client.
        LoginClientType loginClientType = LayoutUtil.isTablet(Utils.getApp())
                ? LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD
                : LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE;
        ssoAuthInfo.setClientType(loginClientType);
        SsoLoginAction ssoLoginAction = new SsoLoginAction(ssoAuthInfo, new LoginCallbackAdapter(loginCallback));
        ssoLoginAction.actionPerformed();
    }

    /**
     * Returns the message of the first failing rule, or an empty string. Required: third user id
     * of 1 to 64 characters and nonce of 32 to 64 inclusive. Optional (null allowed): name up to
     * 64, email up to 255, phone up to 32. For example, a 31-character nonce fails with the nonce
     * message and a 32-character one passes.
     */
    private String validateAppidAuthParam(AppIdAuthParam appIdAuthParam) {
        if (appIdAuthParam == null) {
            return Error.Common_Api_ArgsError.getMessage();
        } else if (StringUtil.isEmpty(appIdAuthParam.getThirdUserId()) || appIdAuthParam.getThirdUserId().length() > 64) {
            return "userId长度不合法";
        } else if (appIdAuthParam.getNonce() == null || appIdAuthParam.getNonce().length() < 32 || appIdAuthParam.getNonce().length() > 64) {
            return "nonce长度不合法";
        } else if (appIdAuthParam.getUserName() != null && appIdAuthParam.getUserName().length() > 64) {
            return "userName长度不合法";
        } else if (appIdAuthParam.getUserEmail() != null && appIdAuthParam.getUserEmail().length() > 255) {
            return "userEmail长度不合法";
        } else if (appIdAuthParam.getUserPhone() != null && appIdAuthParam.getUserPhone().length() > 32) {
            return "userPhone长度不合法";
        }

        return "";
    }

    @Override
    public void setLanguage(LanguageType languageType, String languageSign) {
        if (languageType == null) {
            HCLog.error(TAG, "languageType is null");
            return;
        }

        // The Chinese and English cases pass only the language code of the chosen Locale, with no
        // country part; the customized case passes languageSign unchanged, and any other type
        // leaves the locale alone.
        switch (languageType) {
            case LANGUAGE_TYPE_CN_ZH:
                LanguageUtil.setLocale(Utils.getApp(), Locale.SIMPLIFIED_CHINESE.getLanguage());
                break;
            case LANGUAGE_TYPE_EN:
                LanguageUtil.setLocale(Utils.getApp(), Locale.US.getLanguage());
                break;
            case LANGUAGE_TYPE_CUSTOMIZED:
                LanguageUtil.setLocale(Utils.getApp(), languageSign);
                break;
            default:
                break;
        }
    }

    @Override
    public void setFloatWindowInitialOrientation(int orientation) {
        // Written asynchronously, so the value may not be stored yet when this method returns.
        PreferenceUtils.asyncSave("mjet_preferences", "floating_window_initial_orientation", orientation, application);
    }

    @Override
    public void setFloatWindowInitialPosition(int x, int y) {
        // Keys are removed only when both coordinates are INVALID_POS; for example (-1, 200) saves
        // -1 for x and 200 for y.
        if (x == INVALID_POS && y == INVALID_POS) {
            PreferenceUtils.remove("mjet_preferences",
                    "floating_window_initial_x", application);
            PreferenceUtils.remove("mjet_preferences",
                    "floating_window_initial_y", application);
        } else {
            PreferenceUtils.asyncSave("mjet_preferences",
                    "floating_window_initial_x", x, application);
            PreferenceUtils.asyncSave("mjet_preferences",
                    "floating_window_initial_y", y, application);
        }
    }

    @Override
    public void showConfTopBar(boolean visible) {
        HCLog.info(TAG, "show conf topbar:" + visible);
        // Same current-activity check as setMenuVisible, applied to the top bar.
        Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
        // 判断是否是IM界面
        if (currentActivity instanceof InMeetingActivity) {
            ((InMeetingActivity)currentActivity).setTopBarVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            HCLog.error(TAG, "showConfTopBar while not in meeting");
        }
    }

    @Override
    public void showConfToolBar(boolean visible) {
        HCLog.info(TAG, "show conf toolbar:" + visible);
        // Same current-activity check as setMenuVisible, applied to the whole toolbar.
        Activity currentActivity = HCActivityManager.getInstance().getCurActivity();
        // 判断是否是IM界面
        if (currentActivity instanceof InMeetingActivity) {
            ((InMeetingActivity)currentActivity).setToolbarVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            HCLog.error(TAG, "showConfToolBar while not in meeting");
        }
    }

    @Override
    public void endConf(HwmCallback<Integer> callback) {
        // Ending requires an active conference and the host role; either failure is reported with
        // the common error code before any native call is made.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.info(TAG, "endConf error : Conference not exist");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "Conference not exist:会议不存在");
            }
            return;
        }
        if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST) {
            HCLog.info(TAG, "endConf error : no permission to end conf");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "no permission to end conf:没有结束会议的权限");
            }
            return;
        }
        // Teardown runs after both success and failure, so the meeting UI closes even if the end
        // request fails. Success reports 0; failure records a leave event with the flag true and
        // passes the mapped error code.
        mainHandler.post(() -> NativeSDK.getConfCtrlApi().endConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                onLeaveOrEndConf();
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                Foundation.getUTHandle().addUTLeaveConf(error.getValue(), true);
                onLeaveOrEndConf();
                if (callback != null) {
                    int errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error.getValue());
                    callback.onFailed(errorCode, error.getDescription());
                }
            }
        }));
    }

    @Override
    public void createConf(CreateConfParam createConfParam, HwmCancelableCallBack<ConfInfo> callBack) {
        // The adapter maps error codes and tolerates a null callback; the action itself does the
        // validation and creation.
        CreateConfAction createConfAction = new CreateConfAction(createConfParam, new CancelableCallbackAdapter<>(callBack));
        createConfAction.actionPerformed();
    }

    @Override
    public void leaveConf(HwmCallback<Integer> callback) {
        // Same flow as endConf without the host-role check; a failed leave is recorded with the
        // flag false.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.info(TAG, "leaveConf error : Conference not exist");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "Conference not exist:会议不存在");
            }
            return;
        }
        mainHandler.post(() -> NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                onLeaveOrEndConf();
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                Foundation.getUTHandle().addUTLeaveConf(error.getValue(), false);
                onLeaveOrEndConf();
                if (callback != null) {
                    int errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error.getValue());
                    callback.onFailed(errorCode, error.getDescription());
                }
            }
        }));
    }

    /**
     * Posted again to the main thread so the steps run together there; the resources are released,
     * the foreground service stopped and the audio in-call flag reset before the activity is
     * finished last.
     */
    private void onLeaveOrEndConf() {
        mainHandler.post(() -> {
            ConfUIConfig.getInstance().clearConfUIResource();
            ForegroundServiceUtil.stopForegroundService(Utils.getApp(),false);
            HWAudioManager.getInstance().setInCall(false);
            finishConfUI();
        });
    }

    private void finishConfUI() {
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        // Only meeting activities, meaning InMeetingBaseActivity and its subclasses, are finished;
        // a null or other activity is just logged.
        if (activity != null && activity instanceof InMeetingBaseActivity) {
            activity.finish();
        } else {
            HCLog.info(TAG, "no need to finish ui since activity is " + activity);
        }
    }

    @Override
    public void joinConf(JoinConfParam param, HwmCancelableCallBack<Void> callback) {
        // Random-join params use the link join action and password params use the regular join
        // action. Any other type, including null, is only logged, and the callback is never
        // invoked.
        if (param instanceof RandomJoinConfParam) {
            LinkJoinConfAction linkJoinConfAction = new LinkJoinConfAction(param, new CancelableCallbackAdapter<>(callback));
            linkJoinConfAction.actionPerformed();
        } else if (param instanceof PasswordJoinConfParam) {
            JoinConfAction joinConfAction = new JoinConfAction(param, new CancelableCallbackAdapter<>(callback));
            joinConfAction.actionPerformed();
        } else {
            HCLog.info(TAG, "JoinConfParam is illegal!");
        }
    }

    /**
     * Forwards every event to a possibly null delegate. Only failure codes are changed, through
     * switchSdkErrorCode, and descriptions pass through unchanged.
     */
    private static class CancelableCallbackAdapter<T> implements HwmCancelableCallBack<T> {

        HwmCancelableCallBack<T> delegate;

        public CancelableCallbackAdapter(HwmCancelableCallBack<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onCancel() {
            if (delegate != null) {
                delegate.onCancel();
            }
        }

        @Override
        public void onFailed(int error, String description) {
            // The code is mapped before the null check, so mapping happens even when there is no
            // delegate to receive it.
            error = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error);
            if (delegate != null) {
                delegate.onFailed(error, description);
            }
        }

        @Override
        public void onSuccess(T result) {
            if (delegate != null) {
                delegate.onSuccess(result);
            }
        }
    }

    /**
     * Forwards login results. With the no-argument constructor callback stays null, so every event
     * is ignored.
     */
    private static class LoginCallbackAdapter implements HwmCallback<LoginResult> {
        HwmCallback<LoginResult> callback;

        public LoginCallbackAdapter() {
        }

        public LoginCallbackAdapter(HwmCallback<LoginResult> delegate) {
            this.callback = delegate;
        }

        @Override
        public void onSuccess(LoginResult result) {
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onFailed(int error, String description) {
            if (callback != null) {
                // The cached account info is cleared only when a callback is present, so a failure
                // through the no-argument adapter leaves it intact.
                LoginStatusCache.setLoginAccountInfo(null);
                error = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error);
                callback.onFailed(error, description);
            }
        }
    }
}
