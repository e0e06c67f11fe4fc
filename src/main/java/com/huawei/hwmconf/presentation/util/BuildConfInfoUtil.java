package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * Builds what the meeting UI passes on about a meeting just created.
 */
public class BuildConfInfoUtil {
    /**
     * The created meeting's details, read from the meeting the SDK is in when it is that one; else empty.
     */
    public static ConfInfo buildConfInfo(CreateConfResult result) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isCreated = result != null && meetingInfo != null && result.getConfId() != null
                && result.getConfId().equals(meetingInfo.getConfId());
        return ConfInfo.newInstance(isCreated ? meetingInfo : null);
    }
}
