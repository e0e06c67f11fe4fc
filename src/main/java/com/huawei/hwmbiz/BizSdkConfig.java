package com.huawei.hwmbiz;

import com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler;
import com.huawei.cloudlink.applicationdi.ApiHookTracker;
import com.huawei.hwmbiz.dependency.IBizNotificationHandler;
import com.huawei.hwmbiz.dependency.IReminderStrategy;
import com.huawei.hwmfoundation.hook.uihook.UiHookListener;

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
    private Object pushApi;
    private IBizNotificationHandler bizNotificationHandler;
    private Object confEventInfoListener;
    private Object inMeetingChatStrategy;
    private Object confLinkHandle;
    private CLMNotifyHandler clmNotifyHandler;
    private Object uiConfigChangeHandler;
    private IReminderStrategy reminderStrategy;
    private UiHookListener uiHookListener;
    private ApiHookTracker apiHookListener;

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

    public Object getPushApi() {
        return pushApi;
    }

    public BizSdkConfig setPushApi(Object pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    public IBizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    public BizSdkConfig setBizNotificationHandler(IBizNotificationHandler bizNotificationHandler) {
        this.bizNotificationHandler = bizNotificationHandler;
        return this;
    }

    public Object getConfEventInfoListener() {
        return confEventInfoListener;
    }

    public BizSdkConfig setConfEventInfoListener(Object confEventInfoListener) {
        this.confEventInfoListener = confEventInfoListener;
        return this;
    }

    public Object getInMeetingChatStrategy() {
        return inMeetingChatStrategy;
    }

    public BizSdkConfig setInMeetingChatStrategy(Object inMeetingChatStrategy) {
        this.inMeetingChatStrategy = inMeetingChatStrategy;
        return this;
    }

    public Object getConfLinkHandle() {
        return confLinkHandle;
    }

    public BizSdkConfig setConfLinkHandle(Object confLinkHandle) {
        this.confLinkHandle = confLinkHandle;
        return this;
    }

    public CLMNotifyHandler getClmNotifyHandler() {
        return clmNotifyHandler;
    }

    public BizSdkConfig setClmNotifyHandler(CLMNotifyHandler clmNotifyHandler) {
        this.clmNotifyHandler = clmNotifyHandler;
        return this;
    }

    public Object getUiConfigChangeHandler() {
        return uiConfigChangeHandler;
    }

    public BizSdkConfig setUiConfigChangeHandler(Object uiConfigChangeHandler) {
        this.uiConfigChangeHandler = uiConfigChangeHandler;
        return this;
    }

    public IReminderStrategy getReminderStrategy() {
        return reminderStrategy;
    }

    public BizSdkConfig setReminderStrategy(IReminderStrategy reminderStrategy) {
        this.reminderStrategy = reminderStrategy;
        return this;
    }

    public UiHookListener getUiHookListener() {
        return uiHookListener;
    }

    public BizSdkConfig setUiHookListener(UiHookListener uiHookListener) {
        this.uiHookListener = uiHookListener;
        return this;
    }

    public BizSdkConfig setApiHookListener(ApiHookTracker apiHookListener) {
        this.apiHookListener = apiHookListener;
        return this;
    }
}
