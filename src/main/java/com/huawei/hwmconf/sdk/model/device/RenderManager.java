package com.huawei.hwmconf.sdk.model.device;

import android.content.Context;

/**
 * How meeting video is drawn: through the video-output path (VO) or the default renderer.
 */
public final class RenderManager {
    private static final RenderManager INSTANCE = new RenderManager();

    private boolean isEnableVO;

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
}
