package com.huawei.cloudlink.applicationdi;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The app's listener for the native SDK's meeting-state changes: the meeting's details go to the
 * host's notify handler. Without SDK config or handler, nothing is sent.
 */
public class AppConfStateNotifier extends ConfStateNotifyCallback {
    @Override
    public void onMeetingInfoChanged(MeetingInfo info) {
        if (HWMSdk.getSdkConfig() == null || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        }
        HWMSdk.getSdkConfig().getNotifyHandler().onConfDetailNotify(ConfInfo.newInstance(info));
    }
}
