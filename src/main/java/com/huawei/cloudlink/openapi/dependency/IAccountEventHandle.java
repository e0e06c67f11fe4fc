package com.huawei.cloudlink.openapi.dependency;

import com.huawei.cloudlink.openapi.dependency.kickout.IKickOutHandle;

/**
 * One handle for every account event; when the host app gives it, it takes the place of the four
 * single handles.
 */
public interface IAccountEventHandle extends IAccountLockedHandle, IAccountOrPasswordErrorHandle,
    ITokenInvalidHandle, IKickOutHandle {
}
