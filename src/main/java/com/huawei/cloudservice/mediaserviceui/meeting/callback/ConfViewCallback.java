package com.huawei.cloudservice.mediaserviceui.meeting.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.conference.bean.AudioQuality;
import com.huawei.cloudservice.mediaserviceui.conference.bean.VideoQuality;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.conference.model.ConfStatusEvent;
import com.huawei.cloudservice.mediaserviceui.conference.view.InMeetingView;
import com.huawei.cloudservice.mediaserviceui.fragment.ParticipantListView;
import com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.ConfCallback;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListView;

import java.util.List;
import java.util.Map;

/**
 * The meeting as the floating window shows it while the meeting screen is away: the window's own callbacks (the
 * meeting's users, speakers, sharing, webinar pause and the window's show and removal, ConfStatusEvent), and the
 * meeting view's members (InMeetingView) under the names the window has for them. What only the meeting screen
 * shows (its layout, controls, lists and tips) the window leaves alone.
 */
public interface ConfViewCallback extends InMeetingView {
    void showWaitingHostRoomUnsupported();

    void onSpeakPermissionChanged(boolean applied, boolean approved);

    void setWebinarPauseState(boolean forcePause);

    void startScreenShare();

    void onFeatureToggled(boolean open);

    void onRemoveFloatView();

    void onSpeakerChanged(Object arg, boolean needRefresh);

    void onInviteScreenShare(String participantId);

    void onAudioStateChanged(boolean needNoAudio);

    void onRejoinConf();

    void onStopShareRequest(ConfUserInfo userInfo);

    void onAudienceMediaClosed();

    void onLocalMicChanged(boolean changeTo);

    void onShareScreenRequest();

    void dismissDialog();

    void exitConf(boolean needLeaveConf, boolean limit);

    ConfCallback getMediaPresenter();

    void onSpecialPauseEnabled();

    void onLocalCameraChanged(boolean changeTo);

    void onCameraStateNotified(boolean isEnable);

    void showConferenceError(int errResourceId);

    void showAudienceTips(boolean isHostControl);

    void onWaitingUsersChanged(List<ConfUserInfo> updatedUsers);

    void onUserStateChanged(boolean isSpeakerRelease, ConfUserInfo confUserInfo);

    void checkPermissions(String[] permissions, MediaPermissionCallback callback);

    void onUserHandsUp(List<ConfUserInfo> users);

    void onUserKickOut(@NonNull List<ConfUserInfo> users);

    void onUserLeave(@NonNull List<ConfUserInfo> leaveUsers);

    void onUserUpdate(List<ConfUserInfo> changedUsers);

    void onWaitingCountChanged(int waitingCount);

    void onStateUpdateThree(boolean needNoAudio);

    void onScreenShareViewerStarted(String userId);

    void onUserAudienceChanged(ConfUserInfo confUserInfo);

    void onUsersAdmitted(@NonNull List<ConfUserInfo> admittedUsers, boolean updateOnly);

    void showWaitingRoomUnsupported();

    void inviteScreenShare(ConfUserInfo participant);

    void onConfStatusChange(ConfStatusEvent event);

    void removeParticipant(String participantId);

    void updateShareState(boolean init);

    void onSpeakerStateChanged(boolean isSpeakerOn);

    void setSpeakerMode(int mode);

    void onVideoQualityChanged(VideoQuality quality);

    int getDisplayMode();

    void refreshMenuState();

    void refreshTitleBar();

    void sendMessage(String message);

    ParticipantListView getParticipantListView();

    void refreshMoreMenu();

    void refreshNetworkTip();

    void refreshPipView();

    void refreshShareView();

    void setMenuDisabled(boolean disabled);

    void onFocusUserChanged(@Nullable ConfUserInfo confUserInfo);

    void refreshSpeakerView();

    void refreshBottomBar();

    void onChairmanRoleChanged(boolean isChairMan);

    void onChairmanChanged(boolean isChairMan);

    boolean isHandled(long id);

    void onVideoQualityMap(Map<String, VideoQuality> videoQualityMap);

    void onAudioQualityMap(Map<String, AudioQuality> audioQualityMap);

    void refreshHandsUpView();

    void refreshLockState();

    void refreshWaitingTip();

    void onUserInfoChanged(ConfUserInfo user);

    void onWhiteBoardViewChanged(boolean isWhiteBoardView);

    void updateRecordState(boolean enabled);

    void onWindowSizeChanged(boolean isMaxOrNull);

    void refreshRecordView();

    void onChairmanPresenceChanged(boolean hasChairMan);

    void updateClientName(boolean isClientName);

    void refreshToolbar();

    void onScreenOrientationChanged(int screenOrientation);

    void updateListenerView(boolean showListener, boolean isLandscape);

    void refreshSubtitleView();

    void onListenerChanged(ConfUserInfo listener);

    void onLocalListenerOrientationChanged(int localUserListenerOrientation);

    void updateSubtitleState(boolean enabled);

    void onOrientationStatusChanged(int orientation, int extStatus);

    void setShareFooterVisible(boolean shareFooter);

    void onListenerListChanged(List<ConfUserInfo> listeners);

    void onUsersChanged(List<ConfUserInfo> changedConfUserInfo);

    void refreshChatBadge();

    void setTopMenuVisible(boolean topMenuLayout);

    void refreshTopBar();

    void setPipViewVisible(boolean pipViewVisible);

    void onSpeakerUpdate(Object speaker);

    void onUserJoined(String id);

    void onUserSelected(String id);

    void updateLockState(boolean flag);

    void onUserFocused(Object userId);

    void onOrientationChanged(int orientation);

    void onUserReplaced(ConfUserInfo old, ConfUserInfo newUser);

    void updateResumeMediaState(boolean isResumeMediaState);

    /* InMeetingView, as the floating window has it. */

    @Override
    default ConfDialog getConfDialog() {
        return getDialogManager();
    }

    @Override
    default ConfCallback getConfCallback() {
        return getMediaPresenter();
    }

    @Override
    default ConfCallback getDataManager() {
        return getMediaPresenter();
    }

    @Override
    default ParticipantListView getConferencePresenter() {
        return getParticipantListView();
    }

    @Override
    default AttendeeListView getAttendeeListView() {
        return null;
    }

    @Override
    default int getViewLayoutType() {
        return getDisplayMode();
    }

    @Override
    default boolean checkState(long interval) {
        return false;
    }

    @Override
    default void onVideoQualityUpdate(VideoQuality videoQuality) {
        onVideoQualityChanged(videoQuality);
    }

    @Override
    default void onAudioQualityMapUpdate(Map<String, AudioQuality> audioQualityMap) {
        onAudioQualityMap(audioQualityMap);
    }

    @Override
    default void onVideoQualitiesUpdate(Map<String, VideoQuality> videoQualities) {
        onVideoQualityMap(videoQualities);
    }

    @Override
    default void onSelfStateChanged(boolean hasJoined) {
    }

    @Override
    default void onLayoutModeChanged(int preMode, int curMode) {
    }

    @Override
    default void onInMeetingStart() {
    }

    @Override
    default void showErrorDialog(int dialogType) {
    }

    @Override
    default void onMeetingLayoutUpdate() {
    }

    @Override
    default void onConferenceLockChanged(boolean isLocked) {
        updateLockState(isLocked);
    }

    @Override
    default void refreshHandsUpTips() {
        refreshHandsUpView();
    }

    @Override
    default void setMicrophoneAllowed(boolean allowed) {
    }

    @Override
    default void setMicEnabled(boolean isEnabled) {
    }

    @Override
    default void setCameraEnabled(boolean isEnabled) {
    }

    @Override
    default void updateAttendeeList(List<ConfUserInfo> attendeeList) {
    }

    @Override
    default void onFallbackChanged(ConfUserInfo userInfo) {
    }

    @Override
    default void refreshView() {
    }

    @Override
    default void refreshViewState() {
    }

    @Override
    default void refreshWaitingRoom() {
    }

    @Override
    default void requestPermissions(String[] permissions, MediaPermissionCallback callback) {
        checkPermissions(permissions, callback);
    }

    @Override
    default void setAudioOutput(boolean isSpeaker) {
    }

    @Override
    default void setFullscreenState(boolean isFullscreen) {
    }

    @Override
    default void setLayout(boolean isFullscreen) {
    }

    @Override
    default void setLocked(boolean isLocked) {
    }

    @Override
    default void setParticipantsVisible(boolean isVisible) {
    }

    @Override
    default void setUiVisible(boolean isVisible) {
    }

    @Override
    default void setVisible(boolean isVisible) {
    }

    @Override
    default void setWaitingCount(int count) {
        onWaitingCountChanged(count);
    }

    @Override
    default void setWaitingRoomVisible(boolean isVisible) {
    }

    @Override
    default void showInMeetingAlert() {
    }

    @Override
    default void showInviteRaiseHand(boolean show) {
    }

    @Override
    default void toggleBulletView() {
    }

    @Override
    default void updateMicState(boolean isOn) {
    }

    @Override
    default void updatePreparationMode(boolean isPreparing) {
    }

    @Override
    default void updateWaitingCount(int count) {
        onWaitingCountChanged(count);
    }
}
