package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;

/**
 * The business SDK's listener for the native SDK's device notifications: a participant's poor network
 * goes to the host's notify handler, when one is set.
 */
public class BizConfDeviceListener extends ConfDeviceNotifyCallback {
    @Override
    public void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo info) {
        if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
            HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onPoorNetworkQualityInfoNotify(info);
        }
    }
}
