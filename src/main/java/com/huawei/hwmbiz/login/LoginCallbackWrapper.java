package com.huawei.hwmbiz.login;

import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.SDKERR;

import org.greenrobot.eventbus.EventBus;

/**
 * What follows when the server finds the sign-in no longer valid: the account is signed out here,
 * and a token failure is told to the app.
 */
public class LoginCallbackWrapper {
    private static final String TAG = "LoginCallbackWrapper";

    public static void handleLoginFailed(SDKERR result) {
        HCLog.info(TAG, "handleLoginFailed " + result);
        LoginStatusCache.resetLoginStatus();
        EventBus.getDefault().postSticky(new SipState(false));
        if (result == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            EventBus.getDefault().post(new TokenInvalidState());
        }
    }
}
