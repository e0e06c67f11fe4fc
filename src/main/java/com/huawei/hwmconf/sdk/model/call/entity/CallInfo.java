package com.huawei.hwmconf.sdk.model.call.entity;

/**
 * An ended call as the host app is told of it.
 */
public class CallInfo {
    private boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
