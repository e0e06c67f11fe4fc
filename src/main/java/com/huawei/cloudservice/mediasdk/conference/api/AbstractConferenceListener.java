/*
 * Provides empty implementations of every callback in ConferenceListener and
 * ConfControllerListener. One object can therefore be registered for both kinds of event: session
 * events such as join, leave, user lists, sharing and tokens, and conference-control events such
 * as mute, camera, link-mic, chairman, waiting room and recording. A subclass overrides only the
 * callbacks it needs. No method holds state or calls another, so this class imposes no call order.
 * Where a parameter here is named differently from the interface declaration, Java binds arguments
 * by position, so the interface order decides what each value carries.
 */
package com.huawei.cloudservice.mediasdk.conference.api;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.annotations.WrapperClass;
import com.huawei.cloudservice.mediasdk.capability.bean.ShareStateInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;

import java.util.List;
import java.util.Map;

/**
 * The class is not declared abstract, so it can be instantiated directly as a listener that
 * ignores every event. A subclass keeps these empty bodies for every callback it does not
 * override, so those events are dropped without any sign.
 */
@WrapperClass(10)
public class AbstractConferenceListener implements ConferenceListener, ConfControllerListener {
    /**
     * The user argument is named thirdUserInfo here but userInfo in ConferenceListener; only its
     * position matters, and reason is the join result code.
     */
    @Override
    public void onJoinConf(int reason, ConfUserInfo thirdUserInfo, ConferenceStateInfo info) {

    }

    @Override
    public void onLeaveConf(int reason) {

    }

    @Override
    public void onReJoinConfSuccess() {

    }

    @Override
    public void onLinkMic(int videoType, ConfUserInfo confUserInfo) {

    }

    @Override
    public void onConfAudienceNumberChanged(int audienceNumber) {

    }

    @Override
    public void onCdnAudienceNumberChanged(int audienceNumber) {

    }

    @Override
    public void onMute() {

    }

    @Override
    public void onExtendConference(int extendMinutes, int leftMinutes) {

    }

    /**
     * Of the two overloads, this one receives the user as a ConfUserInfo. The deprecated overload
     * below receives a string instead, so an override that needs quality updates should pick its
     * form deliberately.
     */
    @Override
    public void onNetworkQuality(ConfUserInfo confUserInfo, int txQuality, int rxQuality) {

    }

    /**
     * This empty override remains because ConferenceListener still declares the method. That
     * interface names the two ints needaudio and needvideo, while here they are txQuality and
     * rxQuality; they carry whatever the caller puts in those positions.
     */
    @Override
    @Deprecated
    public void onNetworkQuality(String userId, int txQuality, int rxQuality) {

    }

    @Override
    public void onStateChange(int oldState, int newState) {

    }

    @Override
    public void onWsStateChange(int oldState, int newState) {

    }

    @Override
    public void onShareState(ShareStateInfo shareStateInfo) {

    }

    @Override
    public void onShareSwitched(ShareStateInfo shareStateInfo) {

    }

    /**
     * One call can report several joined users, so an override should walk the whole list. The
     * boolean is jumpRemind here and dataType in ConferenceListener.
     */
    @Override
    public void onUserJoined(List<ConfUserInfo> userInfoList, boolean jumpRemind) {

    }

    @Override
    public void onUserNameChange(List<ConfUserInfo> userInfoList) {

    }

    @Override
    public void onUserLeave(List<ConfUserInfo> userInfoList) {

    }

    @Override
    public void onUserKickOut(List<ConfUserInfo> userInfoList) {

    }

    @Override
    public void onUserUpdate(List<ConfUserInfo> updateUserInfoList) {

    }

    @Override
    public void onUserHandsUp(@NonNull List<ConfUserInfo> userInfoList) {

    }

    /**
     * This one-boolean overload carries only the camera state. The two-boolean form below is the
     * one ConfControllerListener marks deprecated.
     */
    @Override
    public void onConferenceOpenCamera(boolean isEnabled) {

    }

    /**
     * ConfControllerListener declares this pair as (nvbSource, isCameraOpen). By position,
     * isEnabled here receives what that interface calls nvbSource.
     */
    @Override
    public void onConferenceOpenCamera(boolean isEnabled, boolean isNvb) {

    }

    @Override
    public void onConferenceOpenCloudRecord(boolean isEnabled) {

    }

    @Override
    public void onChangeMediaState(int user, int mediaType) {

    }

    @Override
    public void onWhiteboardInternalError(int reason) {

    }

    @Override
    public void onShowSmallVideoScreen(boolean isShow) {

    }

    @Override
    public void onConfExtensionsChange(Map<String, String> map) {

    }

    @Override
    public void onUpgradeP2PToConf() {

    }

    /**
     * onAppData comes from ConfControllerListener, and onNotifyAppData below comes from
     * ConferenceListener, where it is deprecated. They are separate methods, so overriding one
     * never receives calls made to the other.
     */
    @Override
    public void onAppData(String s) {
    }

    @Override
    public void onNotifyAppData(String s) {
    }

    @Override
    public void onCommandData(String s, int code) {
    }

    @Override
    public void onNotify(int type) {

    }

    @Override
    public void onUpdateConf() {

    }

    @Override
    public void onMediaProviderChanged() {

    }

    @Override
    public void onMediaAbilityReady() {

    }

    @Override
    public void onAudienceViewingStateChanged(boolean isLiveViewing) {

    }

    @Override
    public void onAudienceMediaRightChanged(ConfUserInfo confUserInfo, int mediaRight) {

    }

    @Override
    public void onUserPutDown() {

    }

    @Override
    public void onBroadcastUserVideo(boolean needBroadcastVideo, String userId) {

    }

    @Override
    public void onStopUserLinkMic() {

    }

    @Override
    public void onOperRespondInviteLinkMic(int logicId, boolean consented) {

    }

    @Override
    public void onOperSetNickname(int logicId, String confInfoStr) {

    }

    @Override
    public void onMuteAll(boolean isMicDisabled) {

    }

    @Override
    public void onAllowOpenMic(boolean isMicDisabled) {

    }

    @Override
    public void onMuteAllCamera(boolean isEnabled) {

    }

    @Override
    public void onAllowOpenCamera(boolean isEnabled) {

    }

    @Override
    public void onInviteLinkMic(boolean isResume, int operUserId) {

    }

    @Override
    public void onAllowLinkMic(boolean isLinkMicFree) {

    }

    /**
     * isAllow arrives as an int even though ConfController.allShare takes a boolean, so an
     * override has to interpret the int itself.
     */
    @Override
    public void onOperAllShare(int logicId, int isAllow) {

    }

    @Override
    public void onOperAllowOpenMic(int logicId, boolean isMicDisabled) {

    }

    @Override
    public void onOperAllowUserCamera(int logicId, boolean isAllow, String userId) {

    }

    @Override
    public void onOperMuteAll(int logicId, boolean isMicDisabled) {

    }

    @Override
    public void onOperMute(int logicId, boolean isMute, ConfUserInfo confUserInfo) {

    }

    @Override
    public void onOperInviteLinkMic(int logicId, boolean isResume, String invitedParticipant) {

    }

    @Override
    public void onOperAllowLinkMic(int logicId, boolean isLinkMicFree) {

    }

    @Override
    public void onOperOpenCamera(int logicId, boolean isEnabled) {

    }

    @Override
    public void onOperOpenUserCamera(int logicId, boolean isEnabled, String userId,
                                     ConfUserInfo confUserInfo) {
    }

    /**
     * This overload matches the deprecated (operType, isEnabled, isCamera, terminalId)
     * declaration. By position, isNvb here carries the interface's isEnabled and isEnabled here
     * carries isCamera.
     */
    @Override
    public void onOperOpenUserCamera(int logicId, boolean isNvb, boolean isEnabled,
                                     String userId) {

    }

    @Override
    public void onOperRaiseHand(int logicId, boolean isRaise) {

    }

    @Override
    public void hostJoinNotify() {

    }

    @Override
    public void onReleaseChairman(String newChairTerminalId) {

    }

    @Override
    public void onUpdateChairman(String userId) {

    }

    @Override
    public void onConfCancel() {

    }

    @Override
    public void onConfLockStateChange(int lockState, boolean isSelfHandle) {

    }

    @Override
    public void onOperStopUserLinkMic(int logicId, String stopParticipant) {

    }

    @Override
    public void onOperConvertAudienceRole(int logicId, String participantUuid) {

    }

    @Override
    public void onRespondInviteLinkMic(boolean isTurnOnMic, String userId) {

    }

    @Override
    public void onOperBroadcastUserVideo(int logicId, boolean isBroadcastVideo,
                                         String userId) {

    }

    @Override
    public void onChairmanConvertRole(ConfUserInfo userInfo, boolean isAudience) {

    }

    @Override
    public void onOperChangeMediaState(int logicId, String userId, int mediaState) {

    }

    @Override
    public void onOperInviteParticipant(int logicId, List<ConfUserInfo> thirdPartyRecordInfoList) {

    }

    @Override
    public void onOperUnhandsParticipant(int logicId, String takeHandsParticipant) {

    }

    @Override
    public void onApplyLinkMic(boolean isTurnOnMic, String operatorId, int operatorType) {

    }

    @Override
    public void onOperMuteVoice(int logicId, boolean isMicDisabled) {

    }

    /**
     * state is a boxed Integer, as in ConfController.setState, so it may be null. Unboxing it to
     * an int without a check throws NullPointerException.
     */
    @Override
    public void onOperSetState(int logicId, Integer state) {

    }

    @Override
    public void onRespondApplyLinkMic(boolean isConsent) {

    }

    @Override
    public void onOperRespondApplyLinkMic(int logicId, boolean isConsent, String operatorId) {

    }

    @Override
    public void onOperKickoffParticipant(int logicId, String kickoffParticipant) {

    }

    @Override
    public void onAllShareEnable(boolean isShareEnable) {

    }

    @Override
    public void onInviteUnmute() {

    }

    @Override
    public void onOperStopLinkMic(int logicId) {

    }

    @Override
    public void onOperLockConference(int logicId, boolean isLock) {

    }

    @Override
    public void onOperApplyLinkMic(int logicId, boolean isTurnOnMic) {

    }

    @Override
    public void onOperApplyChairman(int logicId, int result) {

    }

    @Override
    public void onOperTransferChairman(int logicId, String userId, int result) {

    }

    @Override
    public void onOperSetCoChairman(int logicId, String userId, boolean isCoChairman) {

    }

    @Override
    public void onOperSetConfExtensions(int logicId) {

    }

    @Override
    public void onQueryWaitingUserList(int reason, List<ConfUserInfo> waitingUserList) {

    }

    @Override
    public void onUserJoinWaitingRoom(List<ConfUserInfo> userInfoList) {

    }

    @Override
    public void onOperSwitchWaitingRoomState(int logicId, int state) {

    }

    /**
     * isChange is also a boxed Integer, so the same null check applies before unboxing it.
     */
    @Override
    public void onOperSetShareState(int logicId, Integer isChange) {

    }

    @Override
    public void onUserLeaveWaitingRoom() {

    }

    @Override
    public void onApprovedJoinConf(boolean isAllow) {

    }

    @Override
    public void onReplyWaitingUsers(int reason) {

    }

    @Override
    public void onWaitingRoomStateChange(int state) {

    }

    @Override
    public void onOperClosePreparationMode(int logicId) {

    }

    /**
     * right is a boxed Integer here, while onOperSetAttendeeMediaRight below takes a primitive
     * int. Only this audience variant can deliver null.
     */
    @Override
    public void onOperSetAudienceMediaRight(int logicId, String confInfoStr, Integer right) {

    }

    @Override
    public void onWebinarPreparationModeChange(int state) {

    }

    @Override
    public void onAttendeeMediaRightChanged(ConfUserInfo confUserInfo, int right) {

    }

    @Override
    public void onOperShareBaseRsp(int reason) {

    }

    @Override
    public void onShareInvited(String userId) {

    }

    @Override
    public void onStopShareApply(String terminalId) {

    }

    @Override
    public void onOperChangeAudienceViewingState(int logicId) {

    }

    @Override
    public void onOperSetAttendeeMediaRight(int logicId, String confInfoStr, int right) {

    }

    @Override
    public void onOperaStartCloudRecord(int reason) {

    }

    @Override
    public void onOperaStopCloudRecord(int reason) {

    }

    @Override
    public void onOperaStartPushStream2CdnLiveCast(int reason) {

    }

    @Override
    public void onOperaUpdateTranscoding(int reason) {

    }

    @Override
    public void onOperaStopPushStream2CdnLiveCast(int reason) {

    }

    @Override
    public void onTokenError() {

    }

    /**
     * Unlike onTokenError, which takes no arguments, this callback receives the token string
     * itself, so an override can see which token is about to expire.
     */
    @Override
    public void onTokenWillExpire(String token) {

    }
}
