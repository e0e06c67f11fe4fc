package com.huawei.hwmsdk.common;

import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * Sets rendering up for the meeting just joined.
 */
public final class RenderHelper {
    private RenderHelper() {
    }

    /**
     * A video meeting's video renders are set up for the meeting's server type, once.
     */
    public static void init(ConfBaseInfo joinResult) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (joinResult == null || joinResult.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO || meetingInfo == null
                || RenderManager.getIns().isVideoInit()) {
            return;
        }
        RenderManager.getIns().initVideoRender(Utils.getApp(), meetingInfo.getConfServerType());
    }
}
