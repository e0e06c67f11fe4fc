package com.huawei.hwmbiz.login.api;

import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in of the business SDK on the native engine. A signed-in account is registered for calls at once,
 * which the sticky SipState tells.
 */
public class LoginApiV2 {
    private static final String TAG = "LoginApiV2";

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    public void init() {
        HCLog.info(TAG, "init");
    }

    public void login(AccountAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        login(authInfo == null ? null : authInfo.getAccount(), callback);
    }

    public void login(SSOAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        login(authInfo == null ? null : authInfo.getDomain() + "/" + authInfo.getCode(), callback);
    }

    public void login(AppIdAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        login(authInfo == null ? null : authInfo.getThirdUserId(), callback);
    }

    private void login(String account, SdkCallback<LoginPrivateResultInfo> callback) {
        if (LoginStatusCache.isLogin()) {
            answer(SDKERR.UISDK_REPEATED_LOGIN_ERROR, null, callback);
            return;
        }
        SDKERR result = engine.login(account, null);
        if (result != SDKERR.SDKERR_SUCCESS) {
            answer(result, null, callback);
            return;
        }
        LoginPrivateResultInfo info = new LoginPrivateResultInfo().setAccount(account);
        LoginStatusCache.setLoginAccountInfo(info);
        answer(SDKERR.SDKERR_SUCCESS, info, callback);
        HwmContext.getInstance().runOnMainThread(() -> {
            if (LoginStatusCache.isLogin()) {
                EventBus.getDefault().postSticky(new SipState(true));
            }
        });
    }

    public void logout(SdkCallback<Void> callback) {
        engine.logout();
        LoginStatusCache.resetLoginStatus();
        EventBus.getDefault().postSticky(new SipState(false));
        answer(SDKERR.SDKERR_SUCCESS, null, callback);
    }

    public void refreshToken() {
        HCLog.info(TAG, "refreshToken, logged in: " + engine.isLoggedIn());
    }

    private static <T> void answer(SDKERR result, T value, SdkCallback<T> callback) {
        if (callback == null) {
            return;
        }
        HwmContext.getInstance().runOnMainThread(() -> {
            if (result == SDKERR.SDKERR_SUCCESS) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(result);
            }
        });
    }
}
