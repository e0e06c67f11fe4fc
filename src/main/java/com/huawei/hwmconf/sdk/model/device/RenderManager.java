package com.huawei.hwmconf.sdk.model.device;

import android.content.Context;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * How meeting video is drawn: through the video-output path (VO) or the default renderer.
 */
public final class RenderManager {
    private static final RenderManager INSTANCE = new RenderManager();

    private boolean isEnableVO;

    private boolean isSharePreview;

    private RenderManager() {
    }

    public static RenderManager getIns() {
        return INSTANCE;
    }

    /**
     * Picks the renderer; a change while video is shown takes effect when video restarts.
     */
    public synchronized void switchRenderMode(boolean enableVO, boolean isInConf, Context context) {
        isEnableVO = enableVO;
    }

    public synchronized boolean isEnableVO() {
        return isEnableVO;
    }

    /**
     * The data conference gave its handle: the share stream is drawn from now on.
     */
    public synchronized void setSharePreview() {
        isSharePreview = true;
    }

    /**
     * The server type of the meeting in progress; null outside a meeting.
     */
    public ConfServerType getConfServerType() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo == null ? null : meetingInfo.getConfServerType();
    }
}
