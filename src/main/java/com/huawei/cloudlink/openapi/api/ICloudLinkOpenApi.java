package com.huawei.cloudlink.openapi.api;

import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinPairConfParam;
import com.huawei.cloudlink.openapi.api.param.LanguageType;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.api.param.StartP2PConfParam;
import com.huawei.cloudlink.openapi.api.param.ToolbarMenuType;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.LogoutResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.api.SsoAuthParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * Public entry interface of the open SDK, exposed under the name ICloudLinkOpenApi. Flows that
 * start or join a conference (joinConf, createConf, startCall, startP2PConf) take an
 * HwmCancelableCallBack. Login, logout, joinPairConf, endConf and leaveConf take a plain
 * HwmCallback instead. Login results arrive as LoginResult and logout results as LogoutResult.
 * endConf and leaveConf report an Integer.
 */
@OpenSdkClass(name = "ICloudLinkOpenApi")
public interface ICloudLinkOpenApi {
    /**
     * Takes two boolean switches and reports its outcome as a Boolean through the callback. The
     * method itself returns nothing, so the callback is the only way to learn the result. The
     * float-window, language, toolbar and menu setters below also return nothing, but they take no
     * callback at all.
     */
    void changeInComingNotice(boolean changeMailText, boolean syncDaysArrow, HwmCallback<Boolean> signatureArrow);

    /**
     * Query login user state
     *
     * @return Login user state
     */
    HWMUserState getHWMUserState();

    /**
     * Join Conference
     *
     * @param confParam    Join conference parameter
     * @param confCallback Callback object
     */
    void joinConf(JoinConfParam confParam, HwmCancelableCallBack<Void> confCallback);

    /**
     * Create Conference
     *
     * @param confParam    Create conference parameter
     * @param confCallback Callback object
     */
    void createConf(CreateConfParam confParam, HwmCancelableCallBack<ConfInfo> confCallback);

    /**
     * Set float window initial position.
     *
     * @param startX initial x position
     * @param startY initial y position
     */
    void setFloatWindowInitialPosition(int startX, int startY);

    /**
     * Set float window initial orientation.
     *
     * @param position window jump position value
     * @see #setFloatWindowInitialPosition(int startX, int startY)
     */
    void setFloatWindowInitialOrientation(int position);

    /**
     * Login
     *
     * @param loginParam  login parameters
     * @param loginCallback callback
     */
    void login(LoginParam loginParam, HwmCallback<LoginResult> loginCallback);

    /**
     * Login by SSO.
     *
     * @param ssoAuthParam login parameters
     * @param loginCallback callback
     */
    void loginBySSO(SsoAuthParam ssoAuthParam, HwmCallback<LoginResult> loginCallback);

    /**
     * Login by app id.
     *
     * @param appIdAuthParam login parameters
     * @param loginCallback callback
     */
    void loginByAppId(AppIdAuthParam appIdAuthParam, HwmCallback<LoginResult> loginCallback);

    /**
     * Logout
     *
     * @param logoutCallback callback
     */
    void logout(HwmCallback<LogoutResult> logoutCallback);

    /***
     * Set the language
     * @param type language type
     * @param language language
     */
    void setLanguage(LanguageType type, String language);

    /***
     * Hide or display the toolbar in the conference screen
     * @param show if true, show toolbar; else, hide toolbar
     */
    void showConfToolBar(boolean show);

    /***
     * Hide or display the TopBar in the conference screen
     * @param show if true, show TopBar; else, hide TopBar
     */
    void showConfTopBar(boolean show);

    /***
     * Show or display the menu button in the function menu of the conference screen
     * @param type function menu button type
     * @param visible if true, show menu; else, hide menu
     */
    void setMenuVisible(ToolbarMenuType type, boolean visible);

    /**
     * Make a call.
     *
     * @param callParam parameter list
     * @param confCallback callback
     */
    @Deprecated
    void startCall(CallParam callParam, HwmCancelableCallBack<Void> confCallback);

    /**
     * 开启视频直通车
     * <p>
     * {@link StartP2PConfParam}
     */
    void startP2PConf(StartP2PConfParam confParam, HwmCancelableCallBack<ConfInfo> callback);

    /**
     * 接口功能：接受对端拉起的直通车加会流程
     */
    void joinPairConf(JoinPairConfParam confParam, HwmCallback<Void> callback);

    /**
     * 接口功能：结束会议
     */
    void endConf(HwmCallback<Integer> callback);

    /**
     * 接口功能：离开会议
     */
    void leaveConf(HwmCallback<Integer> callback);

}
