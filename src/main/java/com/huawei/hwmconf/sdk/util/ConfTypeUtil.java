package com.huawei.hwmconf.sdk.util;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The kind of the current meeting, from the SDK's meeting info.
 */
public final class ConfTypeUtil {
    private ConfTypeUtil() {
    }

    public static boolean isWebinar() {
        MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info != null && info.getIsWebinar();
    }

    public static boolean isMCU() {
        MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info != null && info.getConfServerType() == ConfServerType.MCU;
    }
}
