package com.huawei.cloudservice.mediaserviceui.conference.view;

import android.content.Context;
import android.view.View;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.conference.bean.AudioQuality;
import com.huawei.cloudservice.mediaserviceui.conference.bean.VideoQuality;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.fragment.ParticipantListView;
import com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate.ConferenceOperator;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.ConfCallback;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListView;

import java.util.List;
import java.util.Map;

/**
 * What shows the meeting (the meeting screen, or the floating window while the screen is away), as the meeting's
 * controller drives it.
 */
public interface InMeetingView {
    Context getContext();

    ConfDialog getConfDialog();

    ConfDialog getDialogManager();

    ConfCallback getConfCallback();

    ConfCallback getDataManager();

    ConferenceOperator getConferenceOperator();

    ParticipantListView getConferencePresenter();

    AttendeeListView getAttendeeListView();

    int getViewLayoutType();

    boolean checkState(long interval);

    void onVideoQualityUpdate(VideoQuality videoQuality);

    void onAudioQualityChanged(AudioQuality audioQuality);

    void onAudioQualityMapUpdate(Map<String, AudioQuality> audioQualityMap);

    void onVideoQualitiesUpdate(Map<String, VideoQuality> videoQualities);

    void onSelfStateChanged(boolean hasJoined);

    void onLayoutModeChanged(int preMode, int curMode);

    void onInMeetingStart();

    void showErrorDialog(int dialogType);

    void onMeetingLayoutUpdate();

    void onRemovedFromWaitingRoom();

    void onKickedOut();

    void onConferenceLockChanged(boolean isLocked);

    void refreshHandsUpTips();

    void setMicrophoneAllowed(boolean allowed);

    void exitConference(boolean isEndConf, boolean showSwitchCameraDialog);

    void showUserList(View anchorView);

    void showWaitingList(View anchorView);

    void setMicEnabled(boolean isEnabled);

    void setCameraEnabled(boolean isEnabled);

    void onActiveSpeakerChanged(ConfUserInfo maxVoiceUser, ConfUserInfo secondMaxUser, List<ConfUserInfo> participants,
        int totalUserCount);

    void updateAttendeeList(List<ConfUserInfo> attendeeList);

    void onFallbackChanged(ConfUserInfo userInfo);

    void refreshView();

    void refreshViewState();

    void refreshWaitingRoom();

    void requestPermissions(String[] permissions, MediaPermissionCallback callback);

    void setAudioOutput(boolean isSpeaker);

    void setFullscreenState(boolean isFullscreen);

    void setLayout(boolean isFullscreen);

    void setLocked(boolean isLocked);

    void setParticipantsVisible(boolean isVisible);

    void setUiVisible(boolean isVisible);

    void setVisible(boolean isVisible);

    void setWaitingCount(int count);

    void setWaitingRoomVisible(boolean isVisible);

    void showInMeetingAlert();

    void showInviteRaiseHand(boolean show);

    void showToast(int resId);

    void toggleBulletView();

    void updateMicState(boolean isOn);

    void updatePreparationMode(boolean isPreparing);

    void updateWaitingCount(int count);
}
