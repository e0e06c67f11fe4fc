package com.huawei.hwmconf.sdk.model.device;

import android.content.Context;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.HashMap;
import java.util.Map;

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

    private boolean isVideoInit;

    private final Map<Integer, Boolean> renderStates = new HashMap<>();

    public synchronized boolean isVideoInit() {
        return isVideoInit;
    }

    /**
     * Sets video rendering up for a meeting on the given server type (MCU or MMR).
     */
    public synchronized void initVideoRender(Context context, ConfServerType serverType) {
        isVideoInit = true;
    }

    /**
     * Pauses (false) or resumes (true) the renders of one kind; kinds never paused draw.
     */
    public synchronized void controlRender(int renderType, boolean isRender) {
        renderStates.put(renderType, isRender);
    }

    private VideoWndDisplayMode remoteRenderDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;

    /**
     * How the others' video fills its window, by the number of its VideoWndDisplayMode (adapted or with black borders).
     */
    public synchronized void setRenderDisPlayMode(int displayMode) {
        remoteRenderDisplayMode = VideoWndDisplayMode.enumOf(displayMode);
    }

    public synchronized VideoWndDisplayMode getRemoteRenderDisPlayMode() {
        return remoteRenderDisplayMode;
    }
}
