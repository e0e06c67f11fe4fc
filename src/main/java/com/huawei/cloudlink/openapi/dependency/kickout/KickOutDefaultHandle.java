package com.huawei.cloudlink.openapi.dependency.kickout;

import androidx.annotation.Nullable;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;

/**
 * What happens on a kick-out when the host app gives no handle: the meeting is left and the account signed out.
 */
public class KickOutDefaultHandle implements IKickOutHandle {
    private static final String TAG = "KickOutDefaultHandle";

    @Override
    public void onKickedOut(@Nullable KickOutState kickOutState) {
        HCLog.info(TAG, "onKickedOut");
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
    }
}
