package com.huawei.cloudlink.openapi.dependency;

import com.huawei.hwmbiz.eventbus.AccountLockedState;

/**
 * What the host app does when the account is locked.
 */
public interface IAccountLockedHandle {
    void onAccountLocked(AccountLockedState state);
}
