package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;

public interface IHwmLoginNotifyCallback {
    void onDeprecatedSDKCheckNotify(SDKERR errcode, DeprecatedSDKCheckResult resultInfomation);

    void onKickoutNotify(KickoutReason reason, String errCode);

    void onLoginInvalidNotify(SDKERR result, String reasonDesc);

    void onUserCorpInfoNotify(SDKERR result, UserCorpInfoNotifyType userCorpInfoNotifyType);
}
