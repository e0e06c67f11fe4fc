/*
 * Logs in with single sign-on authorisation info against the server set in the SDK configuration.
 * actionPerformed first registers the base class's SIP state watcher on the default EventBus.
 * loginWithServer then sets the server address and port, applies certificate verification, and
 * hands the SSO info and the base class's SDK callback to the login API. Registration comes first
 * so the watcher is already subscribed when the login starts.
 */
package com.huawei.cloudlink.openapi.api.impl;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.greenrobot.eventbus.EventBus;

@OpenSdkClass(name = "SsoLoginAction")
public class SsoLoginAction extends BaseLoginAction {
    static final String TAG = SsoLoginAction.class.getSimpleName();

    private SSOAuthInfo ssoAuthInfo;

    /**
     * Both arguments are required; the domain and code are logged through StringUtil.formatString,
     * not raw.
     */
    SsoLoginAction(@NonNull SSOAuthInfo ssoAuthInfo, @NonNull HwmCallback<LoginResult> callback) {
        super(callback);
        this.ssoAuthInfo = ssoAuthInfo;
        HCLog.info(TAG, "SSOAuthInfo domain: " + StringUtil.formatString(ssoAuthInfo.getDomain())
            + " code:" + StringUtil.formatString(ssoAuthInfo.getCode()));
    }

    @Override
    public void actionPerformed() {
        EventBus.getDefault().register(getSipStateWatcher());

        loginWithServer(ssoAuthInfo, HWMSdk.getSdkConfig().getServerAddress(),
                HWMSdk.getSdkConfig().getServerPort(), getSdkCallback());
    }

    private void loginWithServer(SSOAuthInfo thirdLoginInfo, String serverAddress, String serverPort,
        SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(serverAddress);
        // The configured port is a string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException before any server address is set.
        serverInfo.setServerPort(Integer.parseInt(serverPort));

        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        VerifyParam verifyParam = new VerifyParam();
        // Same rule as in the link join action: server CA mode only when the CA is verified, and
        // an empty path when there is none.
        verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        verifyParam.setCertPath(
            Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        ChatPermissionSdkWrapper.getVerifyApi().setVerifyParam(verifyParam);

        // The login starts only after the address and verification are set, so the request uses
        // both.
        HWMBizSdk.getLoginApiV2().login(thirdLoginInfo, sdkCallback);
    }

}
