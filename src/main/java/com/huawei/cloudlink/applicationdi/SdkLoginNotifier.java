/*
 * Turns native SDK login notifications into app actions. Deprecation checks and kick-outs become
 * sticky EventBus events, and an invalid login goes to LoginCallbackWrapper's failure handling.
 * Corp-info changes are posted as a plain event only while the user is logged in, and the
 * register-corp flag is cleared when the user joins a corp. LoginStatusCache state both gates
 * these paths and is updated by them.
 */
package com.huawei.cloudlink.applicationdi;

import android.annotation.SuppressLint;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.eventbus.EnterprisePushMessageState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.login.LoginCallbackWrapper;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.eventbus.DeprecatedSDKHintNotify;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * class to notify sdk login callbacks.
 */
public class SdkLoginNotifier extends LoginNotifyCallback {
    private static final String TAG = "h";

    /**
     * callback on sdk deprecate notify
     *
     * @param errcode       error code
     * @param resultInfomation {@link DeprecatedSDKCheckResult}
     */
    @Override
    public void onDeprecatedSDKCheckNotify(SDKERR errcode, DeprecatedSDKCheckResult resultInfomation) {
        // The result fields are only logged; the posted hint carries none of them, and errcode is
        // not checked, so every notification posts a hint.
        HCLog.info(TAG, "onDeprecatedSDKCheckNotify {policy: "
                + resultInfomation.getPolicy() + ", frequency: " + resultInfomation.getFrequency()
                + ", descriptionZh: " + resultInfomation.getDescriptionZh() + ", descriptionEn: "
                + resultInfomation.getDescriptionEn() + "}");
        EventBus.getDefault().postSticky(new DeprecatedSDKHintNotify());
    }

    /**
     * callback on kick out notify.
     *
     * @param reason where user was kicked out
     * @param errCode description of reason
     */
    @Override
    public void onKickoutNotify(KickoutReason reason, String errCode) {
        HCLog.info(TAG, "onKickout reason: " + reason + " reasonDesc: " + errCode);
        // A kick-out during a relogin after a password change is ignored: the foreground service
        // keeps running and no events are posted.
        if (LoginStatusCache.isChangePwdReLogin()) {
            HCLog.info(TAG, "isChangePwdReLogin true");
            return;
        }
        // Otherwise the foreground service is stopped first. KickOutState and a SipState of false
        // are then posted sticky, so screens created later still see the kicked-out, SIP-down
        // state.
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        EventBus.getDefault().postSticky(new KickOutState("onKickOut", reason));
        EventBus.getDefault().postSticky(new SipState(false));
    }

    /**
     * callback on Login error notify
     */
    @Override
    public void onLoginInvalidNotify(SDKERR result, String reasonDesc) {
        HCLog.info(TAG, " onLoginErrorNotify result: " + result);
        LoginCallbackWrapper.handleLoginFailed(result);
    }

    /**
     * callback on user corp info notify
     */
    @SuppressLint("IfLackElseCheck")
    @Override
    public void onUserCorpInfoNotify(SDKERR result, UserCorpInfoNotifyType userCorpInfoNotifyType) {
        HCLog.info(TAG, " onUserCorpInfoNotify: " + result
                + " userCorpInfoNotifyType: " + userCorpInfoNotifyType);
        // Without a login state snapshot, the method returns before both the event and the
        // register-corp reset below.
        LoginStateInfo cloudlinkLoginStateInfo = ChatPermissionSdkWrapper.getInstance().getLoginStateInfo();
        if (cloudlinkLoginStateInfo == null) {
            HCLog.error(TAG, "loginStateInfo is null");
            return;
        }

        if (cloudlinkLoginStateInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGINED
                && result == SDKERR.SDKERR_SUCCESS) {
            // Posted non-sticky, so only current subscribers receive it; the register-corp flag is
            // read here, before the reset below may clear it.
            EventBus.getDefault().post(new EnterprisePushMessageState(LoginStatusCache.isRegisterCorp(), userCorpInfoNotifyType));
        } else {
            HCLog.info(TAG, "log out");
        }
        // Joining a corp clears the register-corp flag whatever the login state or result was, as
        // long as a login state snapshot existed.
        if (userCorpInfoNotifyType == UserCorpInfoNotifyType.USER_JOIN_THE_CORP) {
            if (LoginStatusCache.isRegisterCorp()) {
                LoginStatusCache.setRegisterCorp(false);
            }
        }
    }
}
