package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.model.CallRecordModel;
import com.huawei.hwmconf.presentation.model.DeprecatedSDKHintModel;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.sdk.model.call.entity.PeerInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfoEx;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

import java.util.List;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;

/**
 * State of the meeting or call the UI shows: what kind it is, who is calling, and the switches the
 * screens set and read while it lasts. clearConfUIResource starts it afresh for the next one.
 */
public class ConfUIConfig {
    private static final ConfUIConfig INSTANCE = new ConfUIConfig();

    private ConfType confType;
    private long startTime;
    private ConfIncomingInfo confIncomingInfo;
    private ConfIncomingInfo confIncomingInfoBackup;
    private CallInComingInfo callInComingInfo;
    private CallRecordModel callRecordModel;
    private CalleeInfoEx calleeInfoOfP2PConf;
    private PeerInfo peerInfo;
    private Constants.P2PConfType p2PConfType;
    private Constants.ViewType floatWindowType;
    private Constants.ViewType viewType;
    private SwitchRoleStatusType switchAttendeeStatus;
    private SwitchRoleStatusType switchAudienceStatus;
    private DeprecatedSDKHintModel deprecatedSDKHintModel;
    private List<VirtualBackgroundItem> backgroundList;
    private VirtualBackgroundItem backgroundStatus;
    private List<AttendeeInfo> attendeeList;
    private Runnable previousPermissionTask;
    private Object inviteOpenMicType;
    private boolean hasInviteVoteShown;
    private Object receivedHelpRequest;
    private Object receivedInviteJoinBreakoutConf;
    private int watchLockUserId;
    private int restorePageIndex;
    private String shareName;
    private boolean acceptingP2PConf;
    private boolean audience;
    private boolean callIncoming;
    private boolean casting;
    private boolean confIncoming;
    private boolean confLocked;
    private boolean encryptCall;
    private boolean firstAudioShare;
    private boolean inviteCamera;
    private boolean inviteShare;
    private boolean lowVideoBw;
    private boolean needClickShare;
    private boolean nsdkReady;
    private boolean openCameraBackup;
    private boolean openPip;
    private boolean recordChanged;
    private boolean requestRecord;
    private boolean shareLocked;
    private boolean sharingLockEnable;
    private boolean showBulletScreen;
    private boolean simInComing;
    private boolean startCallSucceed;
    private boolean waitingP2PConf;
    private boolean webinarHost;
    private boolean closeInactiveDialog;
    private boolean enableHowlingNotice;
    private boolean foreground;
    private boolean foregroundHideFloatView;
    private boolean needActiveAnnotationBtn;
    private boolean needShowWaitingDialog;
    private boolean openHowlingDetection;
    private boolean showInterpretRedDot;

    private ConfUIConfig() {
        clearConfUIResource();
    }

    public static ConfUIConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Back to the state before any meeting.
     */
    public void clearConfUIResource() {
        confType = ConfType.COMMON;
        startTime = 0L;
        confIncomingInfo = null;
        confIncomingInfoBackup = null;
        callInComingInfo = null;
        callRecordModel = null;
        calleeInfoOfP2PConf = null;
        peerInfo = null;
        p2PConfType = Constants.P2PConfType.NOT_P2P_CONF;
        floatWindowType = Constants.ViewType.NONE;
        viewType = Constants.ViewType.NONE;
        switchAttendeeStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
        switchAudienceStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
        deprecatedSDKHintModel = null;
        backgroundList = null;
        backgroundStatus = null;
        attendeeList = null;
        previousPermissionTask = null;
        inviteOpenMicType = null;
        receivedHelpRequest = null;
        receivedInviteJoinBreakoutConf = null;
        watchLockUserId = 0;
        restorePageIndex = 0;
        shareName = null;
        hasInviteVoteShown = false;
        acceptingP2PConf = false;
        audience = false;
        callIncoming = false;
        casting = false;
        confIncoming = false;
        confLocked = false;
        encryptCall = false;
        firstAudioShare = true;
        inviteCamera = false;
        inviteShare = false;
        lowVideoBw = false;
        needClickShare = false;
        nsdkReady = false;
        openCameraBackup = false;
        openPip = false;
        recordChanged = false;
        requestRecord = false;
        shareLocked = false;
        sharingLockEnable = false;
        showBulletScreen = false;
        simInComing = false;
        startCallSucceed = false;
        waitingP2PConf = false;
        webinarHost = false;
        closeInactiveDialog = false;
        enableHowlingNotice = false;
        foreground = false;
        foregroundHideFloatView = false;
        needActiveAnnotationBtn = false;
        needShowWaitingDialog = false;
        openHowlingDetection = false;
        showInterpretRedDot = false;
    }

    /**
     * The incoming call or meeting is over: answered, rejected or gone.
     */
    public void clearIncomingCall() {
        confIncomingInfo = null;
        callInComingInfo = null;
        confIncoming = false;
        callIncoming = false;
    }

    public boolean isP2PConf() {
        return p2PConfType != Constants.P2PConfType.NOT_P2P_CONF;
    }

    public void setP2PConf(Constants.P2PConfType p2PConfType) {
        this.p2PConfType = p2PConfType;
    }

    public boolean hasInviteVoteShowed() {
        return hasInviteVoteShown;
    }

    public void setHasInviteVoteShown(boolean hasInviteVoteShown) {
        this.hasInviteVoteShown = hasInviteVoteShown;
    }

    public ConfType getConfType() {
        return confType;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ConfIncomingInfo getConfIncomingInfo() {
        return confIncomingInfo;
    }

    public void setConfIncomingInfo(ConfIncomingInfo confIncomingInfo) {
        this.confIncomingInfo = confIncomingInfo;
    }

    public ConfIncomingInfo getConfIncomingInfoBackup() {
        return confIncomingInfoBackup;
    }

    public void setConfIncomingInfoBackup(ConfIncomingInfo confIncomingInfoBackup) {
        this.confIncomingInfoBackup = confIncomingInfoBackup;
    }

    public CallInComingInfo getCallInComingInfo() {
        return callInComingInfo;
    }

    public void setCallInComingInfo(CallInComingInfo callInComingInfo) {
        this.callInComingInfo = callInComingInfo;
    }

    public CallRecordModel getCallRecordModel() {
        return callRecordModel;
    }

    public void setCallRecordModel(CallRecordModel callRecordModel) {
        this.callRecordModel = callRecordModel;
    }

    public CalleeInfoEx getCalleeInfoOfP2PConf() {
        return calleeInfoOfP2PConf;
    }

    public void setCalleeInfoOfP2PConf(CalleeInfoEx calleeInfoOfP2PConf) {
        this.calleeInfoOfP2PConf = calleeInfoOfP2PConf;
    }

    public PeerInfo getPeerInfo() {
        return peerInfo;
    }

    public void setPeerInfo(PeerInfo peerInfo) {
        this.peerInfo = peerInfo;
    }

    public Constants.P2PConfType getP2PConfType() {
        return p2PConfType;
    }

    public void setP2PConfType(Constants.P2PConfType p2PConfType) {
        this.p2PConfType = p2PConfType;
    }

    public Constants.ViewType getFloatWindowType() {
        return floatWindowType;
    }

    public void setFloatWindowType(Constants.ViewType floatWindowType) {
        this.floatWindowType = floatWindowType;
    }

    public Constants.ViewType getViewType() {
        return viewType;
    }

    public void setViewType(Constants.ViewType viewType) {
        this.viewType = viewType;
    }

    public SwitchRoleStatusType getSwitchAttendeeStatus() {
        return switchAttendeeStatus;
    }

    public void setSwitchAttendeeStatus(SwitchRoleStatusType switchAttendeeStatus) {
        this.switchAttendeeStatus = switchAttendeeStatus;
    }

    public SwitchRoleStatusType getSwitchAudienceStatus() {
        return switchAudienceStatus;
    }

    public void setSwitchAudienceStatus(SwitchRoleStatusType switchAudienceStatus) {
        this.switchAudienceStatus = switchAudienceStatus;
    }

    public DeprecatedSDKHintModel getDeprecatedSDKHintModel() {
        return deprecatedSDKHintModel;
    }

    public void setDeprecatedSDKHintModel(DeprecatedSDKHintModel deprecatedSDKHintModel) {
        this.deprecatedSDKHintModel = deprecatedSDKHintModel;
    }

    public List<VirtualBackgroundItem> getBackgroundList() {
        return backgroundList;
    }

    public void setBackgroundList(List<VirtualBackgroundItem> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public VirtualBackgroundItem getBackgroundStatus() {
        return backgroundStatus;
    }

    public void setBackgroundStatus(VirtualBackgroundItem backgroundStatus) {
        this.backgroundStatus = backgroundStatus;
    }

    public List<AttendeeInfo> getAttendeeList() {
        return attendeeList;
    }

    public void setAttendeeList(List<AttendeeInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public Runnable getPreviousPermissionTask() {
        return previousPermissionTask;
    }

    public void setPreviousPermissionTask(Runnable previousPermissionTask) {
        this.previousPermissionTask = previousPermissionTask;
    }

    public Object getInviteOpenMicType() {
        return inviteOpenMicType;
    }

    public void setInviteOpenMicType(Object inviteOpenMicType) {
        this.inviteOpenMicType = inviteOpenMicType;
    }

    public Object getReceivedHelpRequest() {
        return receivedHelpRequest;
    }

    public void setReceivedHelpRequest(Object receivedHelpRequest) {
        this.receivedHelpRequest = receivedHelpRequest;
    }

    public Object getReceivedInviteJoinBreakoutConf() {
        return receivedInviteJoinBreakoutConf;
    }

    public void setReceivedInviteJoinBreakoutConf(Object receivedInviteJoinBreakoutConf) {
        this.receivedInviteJoinBreakoutConf = receivedInviteJoinBreakoutConf;
    }

    public int getWatchLockUserId() {
        return watchLockUserId;
    }

    public void setWatchLockUserId(int watchLockUserId) {
        this.watchLockUserId = watchLockUserId;
    }

    public int getRestorePageIndex() {
        return restorePageIndex;
    }

    public void setRestorePageIndex(int restorePageIndex) {
        this.restorePageIndex = restorePageIndex;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public boolean isAcceptingP2PConf() {
        return acceptingP2PConf;
    }

    public void setAcceptingP2PConf(boolean acceptingP2PConf) {
        this.acceptingP2PConf = acceptingP2PConf;
    }

    public boolean isAudience() {
        return audience;
    }

    public void setAudience(boolean audience) {
        this.audience = audience;
    }

    public boolean isCallIncoming() {
        return callIncoming;
    }

    public void setCallIncoming(boolean callIncoming) {
        this.callIncoming = callIncoming;
    }

    public boolean isCasting() {
        return casting;
    }

    public void setCasting(boolean casting) {
        this.casting = casting;
    }

    public boolean isConfIncoming() {
        return confIncoming;
    }

    public void setConfIncoming(boolean confIncoming) {
        this.confIncoming = confIncoming;
    }

    public boolean isConfLocked() {
        return confLocked;
    }

    public void setConfLocked(boolean confLocked) {
        this.confLocked = confLocked;
    }

    public boolean isEncryptCall() {
        return encryptCall;
    }

    public void setEncryptCall(boolean encryptCall) {
        this.encryptCall = encryptCall;
    }

    public boolean isFirstAudioShare() {
        return firstAudioShare;
    }

    public void setFirstAudioShare(boolean firstAudioShare) {
        this.firstAudioShare = firstAudioShare;
    }

    public boolean isInviteCamera() {
        return inviteCamera;
    }

    public void setInviteCamera(boolean inviteCamera) {
        this.inviteCamera = inviteCamera;
    }

    public boolean isInviteShare() {
        return inviteShare;
    }

    public void setInviteShare(boolean inviteShare) {
        this.inviteShare = inviteShare;
    }

    public boolean isLowVideoBw() {
        return lowVideoBw;
    }

    public void setLowVideoBw(boolean lowVideoBw) {
        this.lowVideoBw = lowVideoBw;
    }

    public boolean isNeedClickShare() {
        return needClickShare;
    }

    public void setNeedClickShare(boolean needClickShare) {
        this.needClickShare = needClickShare;
    }

    public boolean isNsdkReady() {
        return nsdkReady;
    }

    public void setNsdkReady(boolean nsdkReady) {
        this.nsdkReady = nsdkReady;
    }

    public boolean isOpenCameraBackup() {
        return openCameraBackup;
    }

    public void setOpenCameraBackup(boolean openCameraBackup) {
        this.openCameraBackup = openCameraBackup;
    }

    public boolean isOpenPip() {
        return openPip;
    }

    public void setOpenPip(boolean openPip) {
        this.openPip = openPip;
    }

    public boolean isRecordChanged() {
        return recordChanged;
    }

    public void setRecordChanged(boolean recordChanged) {
        this.recordChanged = recordChanged;
    }

    public boolean isRequestRecord() {
        return requestRecord;
    }

    public void setRequestRecord(boolean requestRecord) {
        this.requestRecord = requestRecord;
    }

    public boolean isShareLocked() {
        return shareLocked;
    }

    public void setShareLocked(boolean shareLocked) {
        this.shareLocked = shareLocked;
    }

    public boolean isSharingLockEnable() {
        return sharingLockEnable;
    }

    public void setSharingLockEnable(boolean sharingLockEnable) {
        this.sharingLockEnable = sharingLockEnable;
    }

    public boolean isShowBulletScreen() {
        return showBulletScreen;
    }

    public void setShowBulletScreen(boolean showBulletScreen) {
        this.showBulletScreen = showBulletScreen;
    }

    public boolean isSimInComing() {
        return simInComing;
    }

    public void setSimInComing(boolean simInComing) {
        this.simInComing = simInComing;
    }

    public boolean isStartCallSucceed() {
        return startCallSucceed;
    }

    public void setStartCallSucceed(boolean startCallSucceed) {
        this.startCallSucceed = startCallSucceed;
    }

    public boolean isWaitingP2PConf() {
        return waitingP2PConf;
    }

    public void setWaitingP2PConf(boolean waitingP2PConf) {
        this.waitingP2PConf = waitingP2PConf;
    }

    public boolean isWebinarHost() {
        return webinarHost;
    }

    public void setWebinarHost(boolean webinarHost) {
        this.webinarHost = webinarHost;
    }

    public boolean isCloseInactiveDialog() {
        return closeInactiveDialog;
    }

    public void setCloseInactiveDialog(boolean closeInactiveDialog) {
        this.closeInactiveDialog = closeInactiveDialog;
    }

    public boolean isEnableHowlingNotice() {
        return enableHowlingNotice;
    }

    public void setEnableHowlingNotice(boolean enableHowlingNotice) {
        this.enableHowlingNotice = enableHowlingNotice;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForegroundHideFloatView() {
        return foregroundHideFloatView;
    }

    public void setForegroundHideFloatView(boolean foregroundHideFloatView) {
        this.foregroundHideFloatView = foregroundHideFloatView;
    }

    public boolean isNeedActiveAnnotationBtn() {
        return needActiveAnnotationBtn;
    }

    public void setNeedActiveAnnotationBtn(boolean needActiveAnnotationBtn) {
        this.needActiveAnnotationBtn = needActiveAnnotationBtn;
    }

    public boolean isNeedShowWaitingDialog() {
        return needShowWaitingDialog;
    }

    public void setNeedShowWaitingDialog(boolean needShowWaitingDialog) {
        this.needShowWaitingDialog = needShowWaitingDialog;
    }

    public boolean isOpenHowlingDetection() {
        return openHowlingDetection;
    }

    public void setOpenHowlingDetection(boolean openHowlingDetection) {
        this.openHowlingDetection = openHowlingDetection;
    }

    public boolean isShowInterpretRedDot() {
        return showInterpretRedDot;
    }

    public void setShowInterpretRedDot(boolean showInterpretRedDot) {
        this.showInterpretRedDot = showInterpretRedDot;
    }

    /**
     * The view type of the page the meeting screen shows: the shared-data page, the waiting room,
     * any other page as video, none without a page.
     */
    public void setViewType(BaseFragment fragment) {
        if (fragment == null) {
            setViewType(Constants.ViewType.NONE);
        } else if (fragment instanceof DataFragment) {
            setViewType(Constants.ViewType.DATA);
        } else if (fragment instanceof WaitingRoomFragment) {
            setViewType(Constants.ViewType.WAIT_ROOM);
        } else {
            setViewType(Constants.ViewType.VIDEO);
        }
    }
}
