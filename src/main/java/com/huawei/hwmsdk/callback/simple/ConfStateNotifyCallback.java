package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.InviteOpenCameraReason;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.AudienceWaitingInfo;
import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.CustomMultiPicInfo;
import com.huawei.hwmsdk.model.result.GuestWaitingBeforeConfInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.SensitiveWordList;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.TransferChairManResultInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class ConfStateNotifyCallback implements IHwmConfStateNotifyCallback {
    @Override
    public void onCommercialStatusChanged(CommercialStatusType type) {
    }

    @Override
    public void onOperateNetworkErrNotify(SDKERR errID, String desc) {
    }

    @Override
    public void onParticipantReachMaxNumNotify(SDKERR errID, String desc) {
    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo info) {
    }

    @Override
    public void onSelfAskHelpStatusChange(AskHelpStateType type) {
    }

    @Override
    public void onSelfLocalRecordStateChanged(LocalRecordState state) {
    }

    @Override
    public void onAudienceWaitingInfoChanged(AudienceWaitingInfo info) {
    }

    @Override
    public void onAudienceListChanged(AttendeeList list) {
    }

    @Override
    public void onWaitingListChanged(AttendeeList list) {
    }

    @Override
    public void onSpeakerListChanged(SpeakerList list) {
    }

    @Override
    public void onJoinStatusChanged(JoinStatusType type) {
    }

    @Override
    public void onSelfRoleChanged(ConfRole role) {
    }

    @Override
    public void onSelfNameChanged(SelfNameChangedInfo info) {
    }

    @Override
    public void onAttendeeListChanged(AttendeeList list) {
    }

    @Override
    public void onSelfHandupChanged(boolean isHandup) {
    }

    @Override
    public void onConfHandupInfoChanged(ConfHandupInfo info) {
    }

    @Override
    public void onConfIsAllowUnmuteChanged(boolean isAllowUnmute) {
    }

    @Override
    public void onConfIsAllMutedChanged(boolean isAllMuted) {
    }

    @Override
    public void onConfIsLockedChanged(boolean isLocked) {
    }

    @Override
    public void onConfIsPausedChanged(boolean isPaused) {
    }

    @Override
    public void onConfIsAllowRenameChanged(boolean isAllowRename) {
    }

    @Override
    public void onConfIsAllowAudienceJoinChanged(boolean isAllowAudienceJoin) {
    }

    @Override
    public void onConfOnlyAllowOpenCameraChanged(boolean isOnlyAllowOpenCamera) {
    }

    @Override
    public void onConfIsShareLockedChanged(boolean isShareLocked) {
    }

    @Override
    public void onSelfHasCloudRecordPermissionChanged(boolean hasPermission) {
    }

    @Override
    public void onConfHasHostChanged(boolean hasHost) {
    }

    @Override
    public void onConfHostChanged(int hostId) {
    }

    @Override
    public void onTransferChairManNotify(TransferChairManResultInfo info) {
    }

    @Override
    public void onConfCloudRecordChanged(CloudRecordInfo info) {
    }

    @Override
    public void onConfLocalRecordChanged(LocalRecordInfo info) {
    }

    @Override
    public void onConfCloudRecordErrorNotify(SDKERR errorId, String desc) {
    }

    @Override
    public void onSelfAllowSpeakChanged(boolean isAllowSpeak) {
    }

    @Override
    public void onMainVideoUserIdChanged(int userId) {
    }

    @Override
    public void onVideoAttendeeListChanged(AttendeeList list) {
    }

    @Override
    public void onConfCloudLiveChanged(CloudLiveStatus status) {
    }

    @Override
    public void onSelfHasCloudLivePermissionChanged(boolean isAllow) {
    }

    @Override
    public void onSelfHasLocalRecordPermissionChanged(boolean hasLocalRecord, boolean canStartLocalRecord) {
    }

    @Override
    public void onSupportAnnotationPermissionChanged(boolean supportAnnotationPermission) {
    }

    @Override
    public void onInterruptSharePermissionChanged(InterruptSharePermission permission) {
    }

    @Override
    public void onChatPermissionChanged(ChatPermission permission) {
    }

    @Override
    public void onConfAudienceSizeChanged(int size) {
    }

    @Override
    public void onGuestWaitingBeforeConfInfoChanged(GuestWaitingBeforeConfInfo info) {
    }

    @Override
    public void onAudienceListLimitChanged(int audienceListLimit) {
    }

    @Override
    public void onSelfCanSwitchToAudienceChanged(boolean isCanSwitchToAudience) {
    }

    @Override
    public void onConfCtrlStateNotify(boolean isStateCtrlled) {
    }

    @Override
    public void onConfAllowJoinTypeChanged(ConfAllowJoinUserType confAllowJoinType) {
    }

    @Override
    public void onBreakoutConfStateChanged(BreakoutConfStatus confStatus) {
    }

    @Override
    public void onSelfShareStateChanged(boolean isOpenShare) {
    }

    @Override
    public void onSelfIsInviteShareChanged(boolean isInviteShare) {
    }

    @Override
    public void onConfSupportInviteShareChanged(boolean isSupportInviteShare) {
    }

    @Override
    public void onSelfShareModeChanged(ConfShareMode shareMode) {
    }

    @Override
    public void onEnableOriginVoiceChanged(boolean isEnableOriginVoice) {
    }

    @Override
    public void onConfRollCallInfoChanged(RollCallInfo info) {
    }

    @Override
    public void onConfEnableCancelShareChanged(boolean enableCancelShare) {
    }

    @Override
    public void onSelfHasRetrieveHostPermissionChanged(boolean hasRetrieveHostPermission) {
    }

    @Override
    public void onConfSupportWatermarkChanged(boolean isSupportWatermark) {
    }

    @Override
    public void onConfForbiddenScreenShotsChanged(boolean isForbiddenScreenShots) {
    }

    @Override
    public void onInviteOpenMicChanged(boolean isInviteOpenMic) {
    }

    @Override
    public void onInviteOpenMicNotify(boolean isOpen, InviteOpenMicType type, int inviterId) {
    }

    @Override
    public void onInviteOpenCameraNotify(boolean isOpen, int inviterId, InviteOpenCameraReason reason) {
    }

    @Override
    public void onRefuseOpenMicNotify(int refuserId) {
    }

    @Override
    public void onRefuseOpenCameraNotify(int userId) {
    }

    @Override
    public void onConfAttendeeSizeChanged(AttendeeSizeInfo info) {
    }

    @Override
    public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo info) {
    }

    @Override
    public void onAudioQualityNotify(AudioQualityInfo info) {
    }

    @Override
    public void onEnableAnnotatorDynamicBackgroundNotify(boolean isEnable) {
    }

    @Override
    public void onEnableForceCloseCameraChanged(boolean enable) {
    }

    @Override
    public void onConfSupportWaitingRoomChanged(boolean supportWaitingRoom) {
    }

    @Override
    public void onConfIsOpenWaitingRoomChanged(boolean isOpenWaitingRoom) {
    }

    @Override
    public void onOnlyOpenCameraShowStateChanged(OnlyOpenCameraShowState state) {
    }

    @Override
    public void onIsAllowOpenCameraChanged(boolean allowOpenCamera) {
    }

    @Override
    public void onEnableAllowOpenCameraChanged(boolean enableAllow) {
    }

    @Override
    public void onConfSupportSimuInterpretChanged(boolean isSupportSimuInterpret) {
    }

    @Override
    public void onConfIsSimuInterpretOpenedChanged(boolean isSimuInterpretOpened) {
    }

    @Override
    public void onConfIsSupportSubtitleChanged(boolean supportSubtitle) {
    }

    @Override
    public void onConfAudienceVideoLayoutChanged(AudienceLayoutType type) {
    }

    @Override
    public void onSelfInterpreterChanged(InterpreterInfo info) {
    }

    @Override
    public void onConfSimuInterpretChanged(SimuInterpretInfo info) {
    }

    @Override
    public void onEnableRequestAnnotationNotify(boolean isEnable) {
    }

    @Override
    public void onViewShareStateChangedNotify(boolean isOpen) {
    }

    @Override
    public void onConfVmrMaxDurationChanged(int maxTime) {
    }

    @Override
    public void onServerMultiPicChanged(ServerMultiPicInfo info) {
    }

    @Override
    public void onForbiddenMobileViewShareStateChangedNotify(boolean isForbidden) {
    }

    @Override
    public void onCustomMultiPictureInfoChanged(CustomMultiPicInfo info) {
    }

    @Override
    public void onSensitiveWordChanged(SensitiveWordList list) {
    }

    @Override
    public void onConfNoStreamNotify(int noStreamSeconds) {
    }

    @Override
    public void onConfSupportCohostChanged(boolean supportCohost) {
    }

    @Override
    public void onConfBroadcastInfoChanged(BroadcastInfo info) {
    }

    @Override
    public void onConfModeTypeChanged(ConfModeType modeType) {
    }
}
