// Stand-in for the IdeaShare SDK's state of the hub's meeting service.
package com.huawei.idea.ideasharesdk.object;

public class RemoteServiceStatus {
    private boolean mute;
    private boolean cameraMute;
    private boolean speakerMute;
    private int shareState;
    private boolean fullScreen;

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
