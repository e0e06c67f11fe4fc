package com.huawei.hwmconf.sdk.model.im;

import android.text.TextUtils;

import com.huawei.hwmconf.sdk.model.im.model.IMLoginInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMLoginCallBack;

/**
 * Signs the IM client in for the meeting chat with the meeting account's credentials, again when
 * they change or the meeting's chat group changes, and out; keeps the display name the chat shows
 * for this user. The client's answers come back through the IM login callback.
 */
class ChatLoginLogic {
    private static final String TAG = ChatLoginLogic.class.getSimpleName();

    private final HwMLoginCallBack loginCallBack;

    private IMLoginInfo loginInfo;

    private String displayName = "";

    private boolean isLogined;

    ChatLoginLogic(HwMLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /**
     * Signs in with new credentials; the same ones, once signed in, are not sent again.
     */
    synchronized void loginInfoChanged(IMLoginInfo info) {
        if (isLogined && info.equals(loginInfo)) {
            return;
        }
        loginInfo = info;
        HCLog.info(TAG, " login im");
        HwMClient.getInstance().hwMLogin(info.getUuid(), info.getAccessToken(), info.getMaaUri(), loginCallBack);
    }

    synchronized void startReLogin() {
        if (loginInfo == null) {
            HCLog.info(TAG, " no login info, no relogin");
            return;
        }
        HwMClient.getInstance().hwMReLogin(loginCallBack);
    }

    synchronized void setDisplayName(String name) {
        displayName = name;
        if (isLogined && !TextUtils.isEmpty(name)) {
            HwMClient.getInstance().modifyDisplayName(name);
        }
    }

    synchronized void onLoginSuccess() {
        isLogined = true;
        setDisplayName(displayName);
    }

    synchronized void onReLoginSuccess() {
        onLoginSuccess();
    }

    synchronized void onLoginError(int errorCode, String reason) {
        HCLog.error(TAG, " im login failed: " + errorCode + " " + reason);
        isLogined = false;
    }

    synchronized void clearLoginInfo() {
        loginInfo = null;
        isLogined = false;
        HwMClient.getInstance().hwMLogout();
    }
}
