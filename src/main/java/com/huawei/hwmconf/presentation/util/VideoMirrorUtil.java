package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Whether the own camera picture is shown mirrored (as in a mirror) in the meeting; the local
 * video views read it when they draw the own picture.
 */
public class VideoMirrorUtil {
    private static final String TAG = VideoMirrorUtil.class.getSimpleName();
    private static volatile boolean isMirror = true;

    private VideoMirrorUtil() {
    }

    public static SDKERR controlCameraMirrorType(boolean isEnableMirror) {
        HCLog.info(TAG, "controlCameraMirrorType " + isEnableMirror);
        isMirror = isEnableMirror;
        return SDKERR.SDKERR_SUCCESS;
    }

    public static boolean isMirror() {
        return isMirror;
    }
}
