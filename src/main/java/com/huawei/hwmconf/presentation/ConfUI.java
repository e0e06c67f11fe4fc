package com.huawei.hwmconf.presentation;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.IAnonymousJoinConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IBaseDailogHandle;
import com.huawei.hwmconf.presentation.dependency.ICallOrConfAcceptDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IHarmonyContinuationHandle;
import com.huawei.hwmconf.presentation.dependency.IHideExternalLabelHandle;
import com.huawei.hwmconf.presentation.dependency.IInComingHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.INotificationChanelStrategy;
import com.huawei.hwmconf.presentation.dependency.INotificationStrategy;
import com.huawei.hwmconf.presentation.dependency.IQuickFeedbackDialogStrategy;
import com.huawei.hwmconf.presentation.dependency.IThemeHandle;
import com.huawei.hwmconf.presentation.dependency.IUiStrategyWhenConfIncoming;
import com.huawei.hwmconf.presentation.dependency.IUserProfileHandle;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.hwmconf.presentation.dependency.inmeeting.IConfLeaveConfPopwindowHandle;
import com.huawei.hwmconf.presentation.dependency.menu.DefaultConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.ToolBarMenuProxy;
import com.huawei.hwmconf.presentation.model.HeadPortraitDownloadType;
import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmVirtualBackgroundInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;

/**
 * The meeting UI's registry: the handles and strategies the host app plugs in, and the UI options it
 * chooses, read by the meeting screens.
 */
public class ConfUI {
    private static final ConfUI INSTANCE = new ConfUI();

    private static final ToolBarMenuProxy toolBarMenuProxy = new ToolBarMenuProxy();
    private static IBaseDailogHandle iBaseDailogHandle;
    /** Until the host app plugs in its own, the built-in menus. */
    private static IConfMenuHandle confMenuHandle = new DefaultConfMenuHandle();
    private static OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Until the host app plugs in its own, no page result is the host app's: the meeting screen's own (the screen
     * capture's) pass it by, and no contacts are picked for it (the invite's picker answers the contacts module).
     */
    private static IAddAttendeesHandle addAttendees = new IAddAttendeesHandle() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        }

        @Override
        public void dealContactSelect(android.content.Intent data) {
        }
    };
    /** Until the host app says otherwise, joining without an account needs no phone verification. */
    private static IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle = () -> false;
    /** Until the host app checks its own work first, an invitation or call is answered as the user chooses. */
    private static ICallOrConfAcceptDifferenceHandle callOrConfAcceptDifferenceHandle = new ICallOrConfAcceptDifferenceHandle() {
        @Override
        public void dealInComingCall(com.huawei.hwmfoundation.callback.IHwmCallback<Boolean> callback) {
            callback.onSuccess(Boolean.TRUE);
        }

        @Override
        public void dealInComingConf(com.huawei.hwmfoundation.callback.IHwmCallback<Boolean> callback) {
            callback.onSuccess(Boolean.TRUE);
        }
    };
    private static IConfDifferenceHandle confDifferenceHandle;
    private static IConfLeaveConfPopwindowHandle confLeaveConfPopwindowHandle;
    private static IHarmonyContinuationHandle harmonyContinuationHandle;
    /** Until the host app says otherwise, external attendees keep their label. */
    private static IHideExternalLabelHandle hideExternalLabelHandle = () -> false;
    /** Until the host app answers by itself, invitations and calls ring until the user answers them. */
    private static IInComingHandle inComingHandle = new IInComingHandle() {
        @Override
        public com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType answerTypeOnConfIncoming() {
            return com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType.HWM_INCOMING_ANSWER_NORMAL;
        }

        @Override
        public com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType answerTypeOnCallIncoming() {
            return com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType.HWM_INCOMING_ANSWER_NORMAL;
        }
    };
    private static IInMeetingDifferenceHandle inMeetingDifferenceHandle;
    /** Until the host app names its own, meeting notifications go to the meeting channel. */
    private static INotificationChanelStrategy notificationChanelStrategy = new INotificationChanelStrategy() {
        @Override
        public String buildChannelName() {
            return com.huawei.hwmconf.sdk.util.Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_notification_channel_normal);
        }

        @Override
        public String buildChannelId() {
            return "hwmconf_channel_normal";
        }
    };
    /** By default the host app gives no icon of its own (-1): its notifications show the meeting's launcher icon. */
    private static INotificationStrategy notificationStrategy = () -> -1;
    private static IQueryContactInfoStrategy queryContactInfoStrategy;
    private static IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy;
    /** Until the host app gives its font, texts keep the system font. */
    private static IThemeHandle iThmeHandle = textView -> {
    };
    private static IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming;
    private static IUserProfileHandle userProfileHandle;
    private static IWatermarkHandle watermarkHandle;
    private static SupportCapability supportCapability;
    private static HwmVirtualBackgroundInfo hwmVirtualBackgroundInfo = new HwmVirtualBackgroundInfo();
    private static HeadPortraitDownloadType headPortraitDownloadType = HeadPortraitDownloadType.DOWNLOAD_WHEN_NO_CACHE;

    // Handed in by the host app for its own use; the meeting UI keeps them.
    private static Object shareHandle;
    private static Object confRouteDifferenceHandle;
    private static Object recallDifferenceHandle;
    private static Object deviceStrategyWhenConfAccept;
    private static Object participantMenuStrategy;
    private static Object statusBarMenuStrategy;
    private static Object audienceMenuStrategy;
    private static Object confTitlePopwindowHandle;

    private static boolean hideAttendeeHasLeftConf;
    private static boolean supportQrShare = true;
    private static boolean supportParticipantInvite = true;
    private static boolean supportShareInvite = true;
    private static boolean supportTransferChairOnLeave = true;
    private static boolean disableIncomingNotification;
    private static boolean enableConfConfirmRecord;
    private static boolean enableSaveAnonymousNickName;
    private static boolean allowCustomVrbgByUser = true;
    private static boolean isRemoteControlMode;
    private static boolean showExitBtn = true;
    private static boolean statusRecordButton = true;
    private static boolean showHideFloatWindow;

    private ConfUI() {
    }

    public static ConfUI getInstance() {
        return INSTANCE;
    }

    public static ToolBarMenuProxy getToolBarMenuProxy() {
        return toolBarMenuProxy;
    }

    public static void setToolbarMenuHandle(IToolbarMenuStrategy callAudio, IToolbarMenuStrategy callVideo,
        IToolbarMenuStrategy confAudio, IToolbarMenuStrategy confVideo, IToolbarMenuStrategy confWebinar) {
        toolBarMenuProxy.setHandles(callAudio, callVideo, confAudio, confVideo, confWebinar);
    }

    public static IBaseDailogHandle getiBaseDailogHandle() {
        return iBaseDailogHandle;
    }

    public static void setiBaseDailogHandle(IBaseDailogHandle handle) {
        iBaseDailogHandle = handle;
    }

    public static IConfMenuHandle getConfMenuHandle() {
        return confMenuHandle;
    }

    public static void setConfMenuHandle(IConfMenuHandle handle) {
        confMenuHandle = handle;
    }

    public static OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public static void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public static IAddAttendeesHandle getAddAttendees() {
        return addAttendees;
    }

    public static void setAddAttendees(IAddAttendeesHandle handle) {
        addAttendees = handle;
    }

    public static IAnonymousJoinConfDifferenceHandle getAnonymousJoinConfDifferenceHandle() {
        return anonymousJoinConfDifferenceHandle;
    }

    public static void setAnonymousJoinConfDifferenceHandle(IAnonymousJoinConfDifferenceHandle handle) {
        anonymousJoinConfDifferenceHandle = handle;
    }

    public static ICallOrConfAcceptDifferenceHandle getCallOrConfAcceptDifferenceHandle() {
        return callOrConfAcceptDifferenceHandle;
    }

    public static void setCallOrConfAcceptDifferenceHandle(ICallOrConfAcceptDifferenceHandle handle) {
        callOrConfAcceptDifferenceHandle = handle;
    }

    public static IConfDifferenceHandle getConfDifferenceHandle() {
        return confDifferenceHandle;
    }

    public static void setConfDifferenceHandle(IConfDifferenceHandle handle) {
        confDifferenceHandle = handle;
    }

    public static IConfLeaveConfPopwindowHandle getConfLeaveConfPopwindowHandle() {
        return confLeaveConfPopwindowHandle;
    }

    public static void setConfLeaveConfPopwindowHandle(IConfLeaveConfPopwindowHandle handle) {
        confLeaveConfPopwindowHandle = handle;
    }

    public static IHarmonyContinuationHandle getHarmonyContinuationHandle() {
        return harmonyContinuationHandle;
    }

    public static void setHarmonyContinuationHandle(IHarmonyContinuationHandle handle) {
        harmonyContinuationHandle = handle;
    }

    public static IHideExternalLabelHandle getHideExternalLabelHandle() {
        return hideExternalLabelHandle;
    }

    public static void setHideExternalLabelHandle(IHideExternalLabelHandle handle) {
        hideExternalLabelHandle = handle;
    }

    public static IInComingHandle getInComingHandle() {
        return inComingHandle;
    }

    public static void setInComingHandle(IInComingHandle handle) {
        inComingHandle = handle;
    }

    public static IInMeetingDifferenceHandle getInMeetingDifferenceHandle() {
        return inMeetingDifferenceHandle;
    }

    public static void setInMeetingDifferenceHandle(IInMeetingDifferenceHandle handle) {
        inMeetingDifferenceHandle = handle;
    }

    public static INotificationChanelStrategy getNotificationChanelStrategy() {
        return notificationChanelStrategy;
    }

    public static void setNotificationChanelStrategy(INotificationChanelStrategy strategy) {
        notificationChanelStrategy = strategy;
    }

    public static INotificationStrategy getNotificationStrategy() {
        return notificationStrategy;
    }

    public static void setNotificationStrategy(INotificationStrategy strategy) {
        notificationStrategy = strategy;
    }

    public static IQueryContactInfoStrategy getQueryContactInfoStrategy() {
        return queryContactInfoStrategy;
    }

    public static void setQueryContactInfoStrategy(IQueryContactInfoStrategy strategy) {
        queryContactInfoStrategy = strategy;
    }

    public static IQuickFeedbackDialogStrategy getQuickFeedbackDialogStrategy() {
        return quickFeedbackDialogStrategy;
    }

    public static void setQuickFeedbackDialogStrategy(IQuickFeedbackDialogStrategy strategy) {
        quickFeedbackDialogStrategy = strategy;
    }

    /**
     * The screen-share notification handle is the one the SDK's start sets in TupConfig.
     */
    public static IScreenShareNotificationHandle getScreenShareNotificationHandle() {
        return TupConfig.getScreenShareNotificationHandle();
    }

    public static void setScreenShareNotificationHandle(IScreenShareNotificationHandle handle) {
        TupConfig.setScreenShareNotificationHandle(handle);
    }

    public static IThemeHandle getiThmeHandle() {
        return iThmeHandle;
    }

    public static void setiThmeHandle(IThemeHandle handle) {
        iThmeHandle = handle;
    }

    public static IUiStrategyWhenConfIncoming getUiStrategyWhenConfIncoming() {
        return uiStrategyWhenConfIncoming;
    }

    public static void setUiStrategyWhenConfIncoming(IUiStrategyWhenConfIncoming strategy) {
        uiStrategyWhenConfIncoming = strategy;
    }

    public static IUserProfileHandle getUserProfileHandle() {
        return userProfileHandle;
    }

    public static void setUserProfileHandle(IUserProfileHandle handle) {
        userProfileHandle = handle;
    }

    public static IWatermarkHandle getWatermarkHandle() {
        return watermarkHandle;
    }

    public static void setWatermarkHandle(IWatermarkHandle handle) {
        watermarkHandle = handle;
    }

    public static SupportCapability getSupportCapability() {
        return supportCapability;
    }

    public static void setSupportCapability(SupportCapability capability) {
        supportCapability = capability;
    }

    public static HwmVirtualBackgroundInfo getHwmVirtualBackgroundInfo() {
        return hwmVirtualBackgroundInfo;
    }

    public static void setHwmVirtualBackgroundInfo(HwmVirtualBackgroundInfo info) {
        hwmVirtualBackgroundInfo = info == null ? new HwmVirtualBackgroundInfo() : info;
    }

    public static HeadPortraitDownloadType getHeadPortraitDownloadType() {
        return headPortraitDownloadType;
    }

    public static void setHeadPortraitDownloadType(HeadPortraitDownloadType type) {
        headPortraitDownloadType = type;
    }

    public static void setShareHandle(Object handle) {
        shareHandle = handle;
    }

    public static void setConfRouteDifferenceHandle(Object handle) {
        confRouteDifferenceHandle = handle;
    }

    public static void setRecallDifferenceHandle(Object handle) {
        recallDifferenceHandle = handle;
    }

    public static void setDeviceStrategyWhenConfAccept(Object strategy) {
        deviceStrategyWhenConfAccept = strategy;
    }

    public static void setParticipantMenuStrategy(Object strategy) {
        participantMenuStrategy = strategy;
    }

    public static void setStatusBarMenuStrategy(Object strategy) {
        statusBarMenuStrategy = strategy;
    }

    public static void setAudienceMenuStrategy(Object strategy) {
        audienceMenuStrategy = strategy;
    }

    public static void setConfTitlePopwindowHandle(Object handle) {
        confTitlePopwindowHandle = handle;
    }

    /**
     * Float windows are shown and hidden with the app's foreground state from now on.
     */
    public static void initShowHideFloatWindowHandle() {
        showHideFloatWindow = true;
    }

    public static boolean isShowHideFloatWindow() {
        return showHideFloatWindow;
    }

    public static void setHideAttendeeHasLeftConf(boolean hide) {
        hideAttendeeHasLeftConf = hide;
    }

    public static boolean isHideAttendeeHasLeftConf() {
        return hideAttendeeHasLeftConf;
    }

    public static void setSupportQrShare(boolean support) {
        supportQrShare = support;
    }

    public static boolean isSupportQrShare() {
        return supportQrShare;
    }

    public static void setSupportParticipantInvite(boolean support) {
        supportParticipantInvite = support;
    }

    public static boolean isSupportParticipantInvite() {
        return supportParticipantInvite;
    }

    public static void setSupportShareInvite(boolean support) {
        supportShareInvite = support;
    }

    public static boolean isSupportShareInvite() {
        return supportShareInvite;
    }

    public static void setSupportTransferChairOnLeave(boolean support) {
        supportTransferChairOnLeave = support;
    }

    public static boolean isSupportTransferChairOnLeave() {
        return supportTransferChairOnLeave;
    }

    public static void setDisableIncomingNotification(boolean disable) {
        disableIncomingNotification = disable;
    }

    public static boolean isDisableIncomingNotification() {
        return disableIncomingNotification;
    }

    public static void setEnableConfConfirmRecord(boolean enable) {
        enableConfConfirmRecord = enable;
    }

    public static boolean isEnableConfConfirmRecord() {
        return enableConfConfirmRecord;
    }

    public static void setEnableSaveAnonymousNickName(boolean enable) {
        enableSaveAnonymousNickName = enable;
    }

    public static boolean isEnableSaveAnonymousNickName() {
        return enableSaveAnonymousNickName;
    }

    public static void setAllowCustomVrbgByUser(boolean allow) {
        allowCustomVrbgByUser = allow;
    }

    public static boolean isAllowCustomVrbgByUser() {
        return allowCustomVrbgByUser;
    }

    public static void setIsRemoteControlMode(boolean remoteControlMode) {
        isRemoteControlMode = remoteControlMode;
    }

    public static boolean isIsRemoteControlMode() {
        return isRemoteControlMode;
    }

    public static boolean isShowExitBtn() {
        return showExitBtn;
    }

    public static void setShowExitBtn(boolean show) {
        showExitBtn = show;
    }

    public static boolean hasStatusRecordButton() {
        return statusRecordButton;
    }

    public static void setStatusRecordButton(boolean show) {
        statusRecordButton = show;
    }
}
