/*
 * Relays the conference-ended notification to the configured notify handler and does nothing when
 * either the SDK config or its handler is missing.
 */
package com.huawei.cloudlink.applicationdi;

import android.annotation.SuppressLint;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.sdk.dependency.ConfEndedReason;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

public class ConfEndedNotifyCallback extends ConfMgrNotifyCallback {
    @SuppressLint("IfLackElseCheck")
    @Override
    public void onConfEndedNotify(SDKERR result, String message, ConfEndInfo confEndInfo) {
        if (HWMSdk.getSdkConfig() == null || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        }
        // The handler is called twice for each notification: first with a reason built from the
        // result, then with the result's raw value and description. The message and confEndInfo
        // arguments are not passed on.
        HWMSdk.getSdkConfig().getNotifyHandler().onConfEnded(ConfEndedReason.buildReason(result));
        HWMSdk.getSdkConfig().getNotifyHandler().onConfEnded(result.getValue(), result.getDescription());
    }
}
