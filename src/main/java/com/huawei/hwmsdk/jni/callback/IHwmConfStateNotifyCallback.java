/*
 * Declares the listener contract for conference state: meeting info, attendee, audience, waiting
 * and speaker lists, role and host, recording and live status, permissions, sharing,
 * interpretation, layout and mode. Each of its 89 methods returns void and has no default body, so
 * an implementation must define all of them, and adding a method forces every implementer to
 * change. Most methods carry the new value as a single boolean, enum, int or model object, and the
 * interface imposes no order among the calls.
 */
package com.huawei.hwmsdk.jni.callback;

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

public interface IHwmConfStateNotifyCallback {
    void onCommercialStatusChanged(CommercialStatusType type);

    /**
     * Error notifications here pair an SDKERR code with a free-text description in one call, and
     * onParticipantReachMaxNumNotify and onConfCloudRecordErrorNotify use the same pairing.
     */
    void onOperateNetworkErrNotify(SDKERR errID, String desc);

    void onParticipantReachMaxNumNotify(SDKERR errID, String desc);

    void onMeetingInfoChanged(MeetingInfo info);

    void onSelfAskHelpStatusChange(AskHelpStateType type);

    void onSelfLocalRecordStateChanged(LocalRecordState state);

    void onAudienceWaitingInfoChanged(AudienceWaitingInfo info);

    /**
     * Four methods take the same AttendeeList type: audience, waiting, attendee and video attendee
     * lists. An implementer must therefore tell the lists apart by which method fired, not by the
     * argument's type.
     */
    void onAudienceListChanged(AttendeeList list);

    void onWaitingListChanged(AttendeeList list);

    void onSpeakerListChanged(SpeakerList list);

    void onJoinStatusChanged(JoinStatusType type);

    void onSelfRoleChanged(ConfRole role);

    void onSelfNameChanged(SelfNameChangedInfo info);

    void onAttendeeListChanged(AttendeeList list);

    void onSelfHandupChanged(boolean isHandup);

    void onConfHandupInfoChanged(ConfHandupInfo info);

    void onConfIsAllowUnmuteChanged(boolean isAllowUnmute);

    void onConfIsAllMutedChanged(boolean isAllMuted);

    void onConfIsLockedChanged(boolean isLocked);

    void onConfIsPausedChanged(boolean isPaused);

    void onConfIsAllowRenameChanged(boolean isAllowRename);

    void onConfIsAllowAudienceJoinChanged(boolean isAllowAudienceJoin);

    void onConfOnlyAllowOpenCameraChanged(boolean isOnlyAllowOpenCamera);

    void onConfIsShareLockedChanged(boolean isShareLocked);

    void onSelfHasCloudRecordPermissionChanged(boolean hasPermission);

    void onConfHasHostChanged(boolean hasHost);

    /**
     * The host arrives only as an int id, with no name or other details in the call.
     */
    void onConfHostChanged(int hostId);

    void onTransferChairManNotify(TransferChairManResultInfo info);

    void onConfCloudRecordChanged(CloudRecordInfo info);

    void onConfLocalRecordChanged(LocalRecordInfo info);

    void onConfCloudRecordErrorNotify(SDKERR errorId, String desc);

    void onSelfAllowSpeakChanged(boolean isAllowSpeak);

    /**
     * Like the host change, this passes only an int id.
     */
    void onMainVideoUserIdChanged(int userId);

    void onVideoAttendeeListChanged(AttendeeList list);

    void onConfCloudLiveChanged(CloudLiveStatus status);

    void onSelfHasCloudLivePermissionChanged(boolean isAllow);

    /**
     * Two flags arrive together, so holding the local record permission and being able to start a
     * recording can differ and must be read separately.
     */
    void onSelfHasLocalRecordPermissionChanged(boolean hasLocalRecord, boolean canStartLocalRecord);

    void onSupportAnnotationPermissionChanged(boolean supportAnnotationPermission);

    void onInterruptSharePermissionChanged(InterruptSharePermission permission);

    void onChatPermissionChanged(ChatPermission permission);

    /**
     * Audience size comes as a bare int here, while onConfAttendeeSizeChanged and
     * onAudienceInfoSizeChanged deliver sizes inside model objects, so the three should not be
     * assumed to share a format.
     */
    void onConfAudienceSizeChanged(int size);

    void onGuestWaitingBeforeConfInfoChanged(GuestWaitingBeforeConfInfo info);

    void onAudienceListLimitChanged(int audienceListLimit);

    void onSelfCanSwitchToAudienceChanged(boolean isCanSwitchToAudience);

    void onConfCtrlStateNotify(boolean isStateCtrlled);

    void onConfAllowJoinTypeChanged(ConfAllowJoinUserType confAllowJoinType);

    void onBreakoutConfStateChanged(BreakoutConfStatus confStatus);

    void onSelfShareStateChanged(boolean isOpenShare);

    void onSelfIsInviteShareChanged(boolean isInviteShare);

    void onConfSupportInviteShareChanged(boolean isSupportInviteShare);

    void onSelfShareModeChanged(ConfShareMode shareMode);

    void onEnableOriginVoiceChanged(boolean isEnableOriginVoice);

    void onConfRollCallInfoChanged(RollCallInfo info);

    void onConfEnableCancelShareChanged(boolean enableCancelShare);

    void onSelfHasRetrieveHostPermissionChanged(boolean hasRetrieveHostPermission);

    void onConfSupportWatermarkChanged(boolean isSupportWatermark);

    void onConfForbiddenScreenShotsChanged(boolean isForbiddenScreenShots);

    void onInviteOpenMicChanged(boolean isInviteOpenMic);

    /**
     * Arguments are the open flag, the invite type and the inviter's int id.
     * onInviteOpenCameraNotify orders its arguments differently, with the inviter id before the
     * reason, so the two are easy to mix up positionally.
     */
    void onInviteOpenMicNotify(boolean isOpen, InviteOpenMicType type, int inviterId);

    void onInviteOpenCameraNotify(boolean isOpen, int inviterId, InviteOpenCameraReason reason);

    /**
     * Refusals name the user by an int id only.
     */
    void onRefuseOpenMicNotify(int refuserId);

    void onRefuseOpenCameraNotify(int userId);

    void onConfAttendeeSizeChanged(AttendeeSizeInfo info);

    void onAudienceInfoSizeChanged(ShowAudienceSizeInfo info);

    void onAudioQualityNotify(AudioQualityInfo info);

    void onEnableAnnotatorDynamicBackgroundNotify(boolean isEnable);

    void onEnableForceCloseCameraChanged(boolean enable);

    void onConfSupportWaitingRoomChanged(boolean supportWaitingRoom);

    void onConfIsOpenWaitingRoomChanged(boolean isOpenWaitingRoom);

    void onOnlyOpenCameraShowStateChanged(OnlyOpenCameraShowState state);

    void onIsAllowOpenCameraChanged(boolean allowOpenCamera);

    void onEnableAllowOpenCameraChanged(boolean enableAllow);

    void onConfSupportSimuInterpretChanged(boolean isSupportSimuInterpret);

    void onConfIsSimuInterpretOpenedChanged(boolean isSimuInterpretOpened);

    void onConfIsSupportSubtitleChanged(boolean supportSubtitle);

    void onConfAudienceVideoLayoutChanged(AudienceLayoutType type);

    void onSelfInterpreterChanged(InterpreterInfo info);

    void onConfSimuInterpretChanged(SimuInterpretInfo info);

    void onEnableRequestAnnotationNotify(boolean isEnable);

    void onViewShareStateChangedNotify(boolean isOpen);

    /**
     * The maximum duration is a bare int, and the interface states no unit for it.
     */
    void onConfVmrMaxDurationChanged(int maxTime);

    void onServerMultiPicChanged(ServerMultiPicInfo info);

    void onForbiddenMobileViewShareStateChangedNotify(boolean isForbidden);

    void onCustomMultiPictureInfoChanged(CustomMultiPicInfo info);

    void onSensitiveWordChanged(SensitiveWordList list);

    /**
     * The no-stream time arrives as one int named in seconds, and the interface checks no range.
     */
    void onConfNoStreamNotify(int noStreamSeconds);

    void onConfSupportCohostChanged(boolean supportCohost);

    void onConfBroadcastInfoChanged(BroadcastInfo info);

    void onConfModeTypeChanged(ConfModeType modeType);
}
