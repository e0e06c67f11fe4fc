package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class LoginNotifyCallback implements IHwmLoginNotifyCallback {
    @Override
    public void onDeprecatedSDKCheckNotify(SDKERR errcode, DeprecatedSDKCheckResult resultInfomation) {
    }

    @Override
    public void onKickoutNotify(KickoutReason reason, String errCode) {
    }

    @Override
    public void onLoginInvalidNotify(SDKERR result, String reasonDesc) {
    }

    @Override
    public void onUserCorpInfoNotify(SDKERR result, UserCorpInfoNotifyType userCorpInfoNotifyType) {
    }
}
