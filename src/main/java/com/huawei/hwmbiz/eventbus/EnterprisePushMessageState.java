package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;

/**
 * The enterprise changed the account: deleted, left the enterprise or changed its state.
 */
public class EnterprisePushMessageState {
    private final boolean isRegisterCorp;

    private final UserCorpInfoNotifyType type;

    public EnterprisePushMessageState(boolean isRegisterCorp, UserCorpInfoNotifyType type) {
        this.isRegisterCorp = isRegisterCorp;
        this.type = type;
    }

    public boolean isRegisterCorp() {
        return isRegisterCorp;
    }

    public UserCorpInfoNotifyType getType() {
        return type;
    }
}
