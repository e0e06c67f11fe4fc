package com.huawei.cloudlink.openapi.dependency;

import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;

/**
 * What the host app does when the server refuses the account or its password.
 */
public interface IAccountOrPasswordErrorHandle {
    void onAccountOrPasswordError(AccountOrPasswordErrorState state);
}
