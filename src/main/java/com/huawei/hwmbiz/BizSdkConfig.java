package com.huawei.hwmbiz;

/**
 * What the business SDK is set up with at start (HWMSdk.initBizSdk).
 */
public class BizSdkConfig {
    private boolean needScreenShare;

    private boolean needFeedback;

    private boolean needConfChat;

    private boolean reloginWhileLaunchInConfMain;

    private boolean resourceDynamicDownload;

    private String uiSDKVersion;

    public boolean isNeedScreenShare() {
        return needScreenShare;
    }

    public BizSdkConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public boolean isNeedFeedback() {
        return needFeedback;
    }

    public BizSdkConfig setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
        return this;
    }

    public boolean isNeedConfChat() {
        return needConfChat;
    }

    public BizSdkConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    public boolean isReloginWhileLaunchInConfMain() {
        return reloginWhileLaunchInConfMain;
    }

    public BizSdkConfig setReloginWhileLaunchInConfMain(boolean relogin) {
        this.reloginWhileLaunchInConfMain = relogin;
        return this;
    }

    public boolean isResourceDynamicDownload() {
        return resourceDynamicDownload;
    }

    public BizSdkConfig setResourceDynamicDownload(boolean resourceDynamicDownload) {
        this.resourceDynamicDownload = resourceDynamicDownload;
        return this;
    }

    public String getUiSDKVersion() {
        return uiSDKVersion;
    }

    public BizSdkConfig setUiSDKVersion(String uiSDKVersion) {
        this.uiSDKVersion = uiSDKVersion;
        return this;
    }

    /**
     * The app's strategy for pushing its own video frames instead of the camera's; the meeting
     * screen only asks whether one is set.
     */
    private Object pushExternalFrameStrategy;

    public Object getPushExternalFrameStrategy() {
        return pushExternalFrameStrategy;
    }

    public BizSdkConfig setPushExternalFrameStrategy(Object pushExternalFrameStrategy) {
        this.pushExternalFrameStrategy = pushExternalFrameStrategy;
        return this;
    }
}
