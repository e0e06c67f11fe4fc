/*
 * Logs in with an app-id credential and reports the outcome through the completion logic inherited
 * from BaseLoginAction. actionPerformed first registers the inherited SIP-state watcher on
 * EventBus. It then calls loginToServer, which checks its inputs, points the native network layer
 * at the configured server and sets certificate verification from the server CA handle. Finally it
 * sends the converted auth info to the login API with the inherited SDK callback. After that,
 * success, failure and timeout are handled entirely by BaseLoginAction.
 */
package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.greenrobot.eventbus.EventBus;

@OpenSdkClass(name = "AppIdLoginAction")
public class AppIdLoginAction extends BaseLoginAction {
    static final String logTag = "AppIdLoginAction";
    private AppIdAuthParam authParam;

    AppIdLoginAction(AppIdAuthParam authParam, HwmCallback<LoginResult> loginCallback) {
        super(loginCallback);
        this.authParam = authParam;
        HCLog.info(logTag, "AppIdAuthParam : " + authParam.toString());
    }

    @Override
    public void actionPerformed(){
        EventBus.getDefault().register(this.getSipStateWatcher());
        // Address and port are read from the HWMSdk config each time the action runs, not when it
        // is constructed.
        loginToServer(authParam, HWMSdk.getSdkConfig().getServerAddress()
                , HWMSdk.getSdkConfig().getServerPort(), getSdkCallback());
    }


    private void loginToServer(AppIdAuthParam authParam
            , String serverAddress, String serverPort, SdkCallback<LoginPrivateResultInfo> sdkCallback){
        // When the check fails, nothing is sent to the server and no callback is invoked from this
        // method.
        if(!isServerConfigLegal(authParam, serverAddress, serverPort, sdkCallback)) {
            return;
        }
        //server address config
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(serverAddress);
        // serverPort must be a decimal integer string, so "443" becomes 443; a null or non-numeric
        // value makes parseInt throw NumberFormatException.
        serverInfo.setServerPort(Integer.parseInt(serverPort));
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        VerifyParam verifyParam = new VerifyParam();
        // The server certificate is checked only when the CA handle reports itself verified;
        // otherwise verification is turned off.
        verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ?
                VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        // A null CA path is passed on as an empty string.
        verifyParam.setCertPath(Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        ChatPermissionSdkWrapper.getInstance().setVerifyParam(verifyParam);

        //start to login
        AppIdAuthInfo appIdAuthorizeInfo = authParam.toAppIdAuthorizeInfo();
        // The login result arrives through the SDK callback supplied by BaseLoginAction.
        HWMBizSdk.getLoginApiV2().login(appIdAuthorizeInfo, sdkCallback);
    }

    /**
     * Only the auth param and the SDK callback are tested. If either is null, a login
     * function-interrupt event is recorded with the app-id-param-invalid code and false is
     * returned.
     */
    private boolean isServerConfigLegal(AppIdAuthParam ssoAuthParam
            , String deploymentMode, String serverPort, SdkCallback<LoginPrivateResultInfo> loginCallback){
        boolean result = true;
        if(ssoAuthParam == null || loginCallback == null) {
            IUTHandle utHandle = Foundation.getUTHandle();
            FunctionInterruptUTConstant.FunctionInterruptErrorCode login_param_invalid = FunctionInterruptUTConstant.FunctionInterruptErrorCode.APP_ID_LOGIN_PARAM_INVALID;
            utHandle.addUTFuncInterrupt("func_interrupt_login", login_param_invalid.getErrorCode(), login_param_invalid.getErrorDesc());
            result = false;
        }
        return result;
    }
}
