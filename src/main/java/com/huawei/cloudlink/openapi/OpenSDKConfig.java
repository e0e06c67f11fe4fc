package com.huawei.cloudlink.openapi;

import com.huawei.cloudlink.openapi.dependency.IAccountEventHandle;
import com.huawei.cloudlink.openapi.dependency.IAccountLockedHandle;
import com.huawei.cloudlink.openapi.dependency.IAccountOrPasswordErrorHandle;
import com.huawei.cloudlink.openapi.dependency.ICloseCameraStrategy;
import com.huawei.cloudlink.openapi.dependency.ISiteTypeStrategy;
import com.huawei.cloudlink.openapi.dependency.ITokenInvalidHandle;
import com.huawei.cloudlink.openapi.dependency.kickout.IKickOutHandle;
import com.huawei.cloudlink.openapi.model.HWMEnableFeatureType;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.dependency.IBizNotificationHandler;
import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.IAnonymousJoinConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IHideExternalLabelHandle;
import com.huawei.hwmconf.presentation.dependency.IInComingHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.INotificationStrategy;
import com.huawei.hwmconf.presentation.dependency.IQuickFeedbackDialogStrategy;
import com.huawei.hwmconf.presentation.dependency.IUiStrategyWhenConfIncoming;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.ToolBarMenuProxy;
import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.hook.annotation.HookUtField;

import java.util.HashMap;
import java.util.Map;

/**
 * The open SDK's settings that the host app hands to HWMSdk.init: its ids, the meeting server,
 * the features it turns on or off, and the handles and strategies through which the meeting UI
 * calls back into the app. Settings the host leaves unset stay null or false, and the SDK falls
 * back to its defaults. The settings that carry HookUtField are reported by name at start.
 */
public class OpenSDKConfig implements Cloneable {

    @HookUtField(name = "appId")
    private String appId;

    @HookUtField(name = "tenantId")
    private String tenantId;

    @HookUtField(name = "serverAddress")
    String serverAddress;

    @HookUtField(name = "serverPort")
    String serverPort;

    @HookUtField(name = "logKeepDays")
    private int logKeepDays;

    @HookUtField(name = "enabledCapabilities")
    private Map<HWMEnableFeatureType, Boolean> enabledCapabilities;

    @HookUtField(name = "highResolutionFirst")
    private Boolean highResolutionFirst;

    @HookUtField(name = "initOnAppStart")
    private boolean initOnAppStart;

    @HookUtField(name = "needConfChat")
    private boolean needConfChat;

    @HookUtField(name = "needFeedback")
    private boolean needFeedback;

    @HookUtField(name = "needScreenShare")
    private boolean needScreenShare;

    @HookUtField(name = "reloginWhileLaunchInConfMain")
    private boolean reloginWhileLaunchInConfMain;

    @HookUtField(name = "remoteControlMode")
    private boolean remoteControlMode;

    @HookUtField(name = "resourceDynamicDownload")
    private boolean resourceDynamicDownload;

    @HookUtField(name = "supportMultiAppLogin")
    private boolean supportMultiAppLogin;

    @HookUtField(name = "supportParticipantInvite")
    private boolean supportParticipantInvite;

    @HookUtField(name = "supportQrShare")
    private boolean supportQrShare;

    @HookUtField(name = "supportShareInvite")
    private boolean supportShareInvite;

    @HookUtField(name = "supportTransferChairOnLeave")
    private boolean supportTransferChairOnLeave;

    @HookUtField(name = "hideAttendeeHasLeftConf")
    private boolean hideAttendeeHasLeftConf;

    @HookUtField(name = "disableIncomingNotification")
    private boolean disableIncomingNotification;

    @HookUtField(name = "accountEventHandle")
    private IAccountEventHandle accountEventHandle;

    @HookUtField(name = "accountLockedHandle")
    private IAccountLockedHandle accountLockedHandle;

    @HookUtField(name = "accountOrPasswordErrorHandle")
    private IAccountOrPasswordErrorHandle accountOrPasswordErrorHandle;

    @HookUtField(name = "tokenInvalidHandle")
    private ITokenInvalidHandle tokenInvalidHandle;

    @HookUtField(name = "kickOutHandle")
    private IKickOutHandle kickOutHandle;

    @HookUtField(name = "closeCameraStrategy")
    private ICloseCameraStrategy closeCameraStrategy;

    @HookUtField(name = "serverCaHandle")
    private Login.ServerCaHandle serverCaHandle;

    @HookUtField(name = "crashReportHandle")
    private ICrashReportHandle crashReportHandle;

    @HookUtField(name = "loggerHandle")
    private ILoggerHandle loggerHandle;

    @HookUtField(name = "javaLoggerHandler")
    private IJavaLoggerHandler javaLoggerHandler;

    @HookUtField(name = "utHandle")
    private IUTHandle utHandle;

    @HookUtField(name = "addAttendeesHandle")
    private IAddAttendeesHandle addAttendeesHandle;

    @HookUtField(name = "anonymousJoinConfDifferenceHandle")
    private IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle;

    @HookUtField(name = "confMenuHandle")
    private IConfMenuHandle confMenuHandle;

    @HookUtField(name = "hideExternalLabelHandle")
    private IHideExternalLabelHandle hideExternalLabelHandle;

    @HookUtField(name = "inComingHandle")
    private IInComingHandle inComingHandle;

    @HookUtField(name = "inMeetingDifferenceHandle")
    private IInMeetingDifferenceHandle inMeetingDifferenceHandle;

    @HookUtField(name = "notificationStrategy")
    private INotificationStrategy notificationStrategy;

    @HookUtField(name = "onMenuItemClickListener")
    private OnMenuItemClickListener onMenuItemClickListener;

    @HookUtField(name = "queryContactInfoStrategy")
    private IQueryContactInfoStrategy queryContactInfoStrategy;

    @HookUtField(name = "quickFeedbackDialogStrategy")
    private IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy;

    @HookUtField(name = "toolBarMenuProxy")
    private ToolBarMenuProxy toolBarMenuProxy;

    @HookUtField(name = "uiStrategyWhenConfIncoming")
    private IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming;

    @HookUtField(name = "watermarkHandle")
    private IWatermarkHandle watermarkHandle;

    @HookUtField(name = "shareHandle")
    private Object shareHandle;

    @HookUtField(name = "confRouteDifferenceHandle")
    private Object confRouteDifferenceHandle;

    @HookUtField(name = "recallDifferenceHandle")
    private Object recallDifferenceHandle;

    @HookUtField(name = "deviceStrategyWhenConfAccept")
    private Object deviceStrategyWhenConfAccept;

    @HookUtField(name = "participantMenuStrategy")
    private Object participantMenuStrategy;

    @HookUtField(name = "statusBarMenuStrategy")
    private Object statusBarMenuStrategy;

    @HookUtField(name = "audienceMenuStrategy")
    private Object audienceMenuStrategy;

    @HookUtField(name = "confTitlePopwindowHandle")
    private Object confTitlePopwindowHandle;

    @HookUtField(name = "pushExternalVideoFrameStrategy")
    private Object pushExternalVideoFrameStrategy;

    @HookUtField(name = "pushApi")
    private Object pushApi;

    @HookUtField(name = "bizNotificationHandler")
    private IBizNotificationHandler bizNotificationHandler;

    private CLMNotifyHandler notifyHandler;

    private ISiteTypeStrategy siteTypeStrategy;

    @HookUtField(name = "confEventInfoListener")
    private Object confEventInfoListener;

    @HookUtField(name = "inMeetingChatStrategy")
    private Object inMeetingChatStrategy;

    @HookUtField(name = "confLinkHandle")
    private Object confLinkHandle;

    @HookUtField(name = "uiConfigChangeHandler")
    private Object uiConfigChangeHandler;


    public String getAppId() {
        return appId;
    }

    public OpenSDKConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public OpenSDKConfig setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
        return this;
    }

    public String getServerPort() {
        return serverPort;
    }

    /**
     * The server port as a number; 0 when it is unset or not a number.
     */
    public int getServerPortIntValue() {
        try {
            return Integer.parseInt(serverPort);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getLogKeepDays() {
        return logKeepDays;
    }

    public Map<HWMEnableFeatureType, Boolean> getEnabledCapabilities() {
        return enabledCapabilities;
    }

    public Boolean isHighResolutionFirst() {
        return highResolutionFirst;
    }

    public boolean isInitOnAppStart() {
        return initOnAppStart;
    }

    public OpenSDKConfig setInitOnAppStart(boolean initOnAppStart) {
        this.initOnAppStart = initOnAppStart;
        return this;
    }

    public boolean isNeedConfChat() {
        return needConfChat;
    }

    public OpenSDKConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    public boolean isNeedFeedback() {
        return needFeedback;
    }

    public boolean isNeedScreenShare() {
        return needScreenShare;
    }

    public OpenSDKConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public boolean isReloginWhileLaunchInConfMain() {
        return reloginWhileLaunchInConfMain;
    }

    public boolean isRemoteControlMode() {
        return remoteControlMode;
    }

    public boolean isResourceDynamicDownload() {
        return resourceDynamicDownload;
    }

    public boolean isSupportMultiAppLogin() {
        return supportMultiAppLogin;
    }

    public boolean isSupportParticipantInvite() {
        return supportParticipantInvite;
    }

    public OpenSDKConfig setSupportParticipantInvite(boolean supportParticipantInvite) {
        this.supportParticipantInvite = supportParticipantInvite;
        return this;
    }

    public boolean isSupportQrShare() {
        return supportQrShare;
    }

    public OpenSDKConfig setSupportQrShare(boolean supportQrShare) {
        this.supportQrShare = supportQrShare;
        return this;
    }

    public boolean isSupportShareInvite() {
        return supportShareInvite;
    }

    public OpenSDKConfig setSupportShareInvite(boolean supportShareInvite) {
        this.supportShareInvite = supportShareInvite;
        return this;
    }

    public boolean isSupportTransferChairOnLeave() {
        return supportTransferChairOnLeave;
    }

    public OpenSDKConfig setSupportTransferChairOnLeave(boolean supportTransferChairOnLeave) {
        this.supportTransferChairOnLeave = supportTransferChairOnLeave;
        return this;
    }

    public boolean isHideAttendeeHasLeftConf() {
        return hideAttendeeHasLeftConf;
    }

    public boolean isDisableIncomingNotification() {
        return disableIncomingNotification;
    }

    public IAccountEventHandle getAccountEventHandle() {
        return accountEventHandle;
    }

    public IAccountLockedHandle getAccountLockedHandle() {
        return accountLockedHandle;
    }

    public IAccountOrPasswordErrorHandle getAccountOrPasswordErrorHandle() {
        return accountOrPasswordErrorHandle;
    }

    public ITokenInvalidHandle getTokenInvalidHandle() {
        return tokenInvalidHandle;
    }

    public IKickOutHandle getKickOutHandle() {
        return kickOutHandle;
    }

    public OpenSDKConfig setKickOutHandle(IKickOutHandle kickOutHandle) {
        this.kickOutHandle = kickOutHandle;
        return this;
    }

    public ICloseCameraStrategy getCloseCameraStrategy() {
        return closeCameraStrategy;
    }

    public OpenSDKConfig setCloseCameraStrategy(ICloseCameraStrategy closeCameraStrategy) {
        this.closeCameraStrategy = closeCameraStrategy;
        return this;
    }

    public Login.ServerCaHandle getServerCaHandle() {
        return serverCaHandle;
    }

    public ICrashReportHandle getCrashReportHandle() {
        return crashReportHandle;
    }

    public ILoggerHandle getLoggerHandle() {
        return loggerHandle;
    }

    public IJavaLoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public IUTHandle getUtHandle() {
        return utHandle;
    }

    public IAddAttendeesHandle getAddAttendeesHandle() {
        return addAttendeesHandle;
    }

    public IAnonymousJoinConfDifferenceHandle getAnonymousJoinConfDifferenceHandle() {
        return anonymousJoinConfDifferenceHandle;
    }

    public IConfMenuHandle getConfMenuHandle() {
        return confMenuHandle;
    }

    public IHideExternalLabelHandle getHideExternalLabelHandle() {
        return hideExternalLabelHandle;
    }

    public IInComingHandle getInComingHandle() {
        return inComingHandle;
    }

    public IInMeetingDifferenceHandle getInMeetingDifferenceHandle() {
        return inMeetingDifferenceHandle;
    }

    public INotificationStrategy getNotificationStrategy() {
        return notificationStrategy;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public IQueryContactInfoStrategy getQueryContactInfoStrategy() {
        return queryContactInfoStrategy;
    }

    public IQuickFeedbackDialogStrategy getQuickFeedbackDialogStrategy() {
        return quickFeedbackDialogStrategy;
    }

    public ToolBarMenuProxy getToolBarMenuProxy() {
        return toolBarMenuProxy;
    }

    public OpenSDKConfig setToolBarMenuProxy(ToolBarMenuProxy toolBarMenuProxy) {
        this.toolBarMenuProxy = toolBarMenuProxy;
        return this;
    }

    public IUiStrategyWhenConfIncoming getUiStrategyWhenConfIncoming() {
        return uiStrategyWhenConfIncoming;
    }

    public IWatermarkHandle getWatermarkHandle() {
        return watermarkHandle;
    }

    public Object getShareHandle() {
        return shareHandle;
    }

    public Object getConfRouteDifferenceHandle() {
        return confRouteDifferenceHandle;
    }

    public Object getRecallDifferenceHandle() {
        return recallDifferenceHandle;
    }

    public Object getDeviceStrategyWhenConfAccept() {
        return deviceStrategyWhenConfAccept;
    }

    public Object getParticipantMenuStrategy() {
        return participantMenuStrategy;
    }

    public Object getStatusBarMenuStrategy() {
        return statusBarMenuStrategy;
    }

    public Object getAudienceMenuStrategy() {
        return audienceMenuStrategy;
    }

    public Object getConfTitlePopwindowHandle() {
        return confTitlePopwindowHandle;
    }

    public Object getPushExternalVideoFrameStrategy() {
        return pushExternalVideoFrameStrategy;
    }

    public Object getPushApi() {
        return pushApi;
    }

    public IBizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    public CLMNotifyHandler getNotifyHandler() {
        return notifyHandler;
    }

    public OpenSDKConfig setNotifyHandler(CLMNotifyHandler notifyHandler) {
        this.notifyHandler = notifyHandler;
        return this;
    }

    public ISiteTypeStrategy getSiteTypeStrategy() {
        return siteTypeStrategy;
    }

    /**
     * Turns a feature on or off; an entry here wins over the feature's default.
     */
    public OpenSDKConfig enableFeature(HWMEnableFeatureType type, boolean enable) {
        if (enabledCapabilities == null) {
            enabledCapabilities = new HashMap<>();
        }
        enabledCapabilities.put(type, enable);
        return this;
    }

    public Object getConfEventInfoListener() {
        return confEventInfoListener;
    }

    public Object getInMeetingChatStrategy() {
        return inMeetingChatStrategy;
    }

    public Object getConfLinkHandle() {
        return confLinkHandle;
    }

    public Object getUiConfigChangeHandler() {
        return uiConfigChangeHandler;
    }

    /**
     * A shallow copy: the handles are shared with this config.
     */
    @Override
    public OpenSDKConfig clone() throws CloneNotSupportedException {
        return (OpenSDKConfig) super.clone();
    }
}
