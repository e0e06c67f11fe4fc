/*
 * Logs in with an account and password after pointing the native SDK at the configured server and
 * applying certificate verification. Results go through BaseLoginAction's callback and main
 * handler. actionPerformed registers the SIP state watcher with EventBus, then sets the server and
 * certificate parameters. It then calls loginWithPassword unless the auth type is the access-token
 * type, in which case it does nothing further here. sdkCallback2 is the SDK callback: on success
 * it stores the login result and display name, and on failure it cleans up and posts the error.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.LoginAuthType;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.greenrobot.eventbus.EventBus;

@OpenSdkClass(name = "LoginAction")
public class LoginAction extends BaseLoginAction {

    static final String TAG = "LoginAction";

    private LoginParam loginParam;

    SdkCallback<LoginPrivateResultInfo> sdkCallback2 = new SdkCallback<LoginPrivateResultInfo>() {

        @Override
        public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
            // The result and display name are stored even if isCallbackExecuted() then reports
            // true.
            setLoginResult(new LoginResult(loginPrivateResultInfo));
            LoginInfoCache.getInstance(application).setDisplayName(loginParam.getAccount());
            HCLog.info(TAG, "LoginApi login onSuccess " + LoginAction.this.hashCode());
            if (isCallbackExecuted()) {
                return;
            }
            // Message 1001 is scheduled 10000 ms ahead on the main handler; onFailed removes it,
            // so a failure arriving first cancels it.
            getMainHandle().sendEmptyMessageDelayed(1001, 10000L);
        }

        @Override
        public void onFailed(SDKERR sdkerr) {
            getMainHandle().removeMessages(1001);
            // Undoes the registration made in actionPerformed before the failure is posted to the
            // main handler.
            EventBus.getDefault().unregister(getSipStateWatcher());
            getMainHandle().post(() -> {
                getCallback().onFailed(sdkerr.getValue(), sdkerr.getDescription());
            });
        }
    };

    private Application application;

    LoginAction(Application application, LoginParam loginParam, HwmCallback<LoginResult> callback) {
        super(callback);
        this.application = application;
        this.loginParam = loginParam;
    }

    @Override
    public void actionPerformed() {
        // Registered before the login request is issued; the SDK failure path unregisters it.
        EventBus.getDefault().register(getSipStateWatcher());

        // 设置默认服务器地址
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(HWMSdk.getSdkConfig().getServerAddress());
        serverInfo.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        VerifyParam verifyParam = new VerifyParam();
        verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        verifyParam.setCertPath(Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        ChatPermissionSdkWrapper.getCertApi().setVerifyParam(verifyParam);
        // The access-token auth type is not handled by the password login, so only the server and
        // certificate setup runs for it.
        if (loginParam.getLoginAuthType() == LoginAuthType.Huawei_Account_Accessoken) {
            // 该鉴权类型不走账号密码登录
        } else {
            loginWithPassword();
        }
    }

    @SuppressLint("IfLackElseCheck")
    private void loginWithPassword() {
        // The password must be non-empty and at most 32 characters; for example, a 33-character
        // password is rejected. The failure is posted on the main handler without calling the
        // login API.
        if (TextUtils.isEmpty(loginParam.getPassword()) || loginParam.getPassword().length() > 32) {
            getMainHandle().post(() -> {
                getCallback().onFailed(SDKERR.UISDK_LOGIN_INVALID_PASSWORD_PARAMETER.getValue(),
                    SDKERR.UISDK_LOGIN_INVALID_PASSWORD_PARAMETER.getDescription());
            });
            return;
        }

        AccountAuthInfo accountAuthInfo = new AccountAuthInfo();
        accountAuthInfo.setAccount(loginParam.getAccount());
        accountAuthInfo.setPassword(loginParam.getPassword());
        HWMBizSdk.getLoginApiV2().login(accountAuthInfo, getSdkCallback());
    }

    @NonNull
    @Override
    public SdkCallback<LoginPrivateResultInfo> getSdkCallback() {
        // Returns the same callback instance each time, the one passed to the login API.
        return sdkCallback2;
    }
}
