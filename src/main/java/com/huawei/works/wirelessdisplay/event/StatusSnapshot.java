package com.huawei.works.wirelessdisplay.event;

import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;

/**
 * The remote service state at one moment, so that ManagerService can tell which part of it changed.
 */
public class StatusSnapshot {
    private boolean mute;
    private boolean cameraMute;
    private boolean speakerMute;
    private int shareState;
    private boolean fullScreen;

    public static StatusSnapshot from(RemoteServiceStatus status) {
        StatusSnapshot snapshot = new StatusSnapshot();
        snapshot.mute = status.isMute();
        snapshot.cameraMute = status.isCameraMute();
        snapshot.speakerMute = status.isSpeakerMute();
        snapshot.shareState = status.getShareState();
        snapshot.fullScreen = status.isFullScreen();
        return snapshot;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isCameraMute() {
        return cameraMute;
    }

    public boolean isSpeakerMute() {
        return speakerMute;
    }

    public int getShareState() {
        return shareState;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
