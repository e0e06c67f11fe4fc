package com.huawei.cloudlink.openapi.dependency.kickout;

import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * The sign-out after a silent kick-out: once it is done (or failed), the handle's doAfterKickOut runs.
 */
class KickOutLogoutCallback implements SdkCallback<Void> {
    private static final String TAG = "KickOutLogoutCallback";

    private final KickOutSilentHandle handle;

    private final KickOutState kickOutState;

    KickOutLogoutCallback(KickOutSilentHandle handle, KickOutState kickOutState) {
        this.handle = handle;
        this.kickOutState = kickOutState;
    }

    @Override
    public void onSuccess(Void result) {
        HCLog.info(TAG, "logout success");
        handle.doAfterKickOut(kickOutState);
    }

    @Override
    public void onFailed(SDKERR error) {
        HCLog.error(TAG, "logout failed: " + error);
        handle.doAfterKickOut(kickOutState);
    }
}
