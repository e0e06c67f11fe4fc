package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Screen share settings.
 */
public class HwShareConfig {
    private boolean annotateEnabled;

    private String shareSceneText;

    private String shareEndTip;

    private String shareHomeTip;

    public boolean isAnnotateEnabled() {
        return annotateEnabled;
    }

    public void setAnnotateEnabled(boolean annotateEnabled) {
        this.annotateEnabled = annotateEnabled;
    }

    /**
     * What the share's floating view says while the screen is shared.
     */
    public void setShareSceneText(String shareSceneText) {
        this.shareSceneText = shareSceneText;
    }

    /**
     * How the share's floating view tells the user to stop sharing.
     */
    public void setShareEndTip(String shareEndTip) {
        this.shareEndTip = shareEndTip;
    }

    /**
     * What a tap on the share's notice goes back to.
     */
    public void setShareHomeTip(String shareHomeTip) {
        this.shareHomeTip = shareHomeTip;
    }
}
