package com.huawei.cloudservice.mediaserviceui.conference.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.conference.view.QualityView;
import com.huawei.cloudservice.mediaserviceui.view.ConferenceMenuPopup;

import java.util.List;

/**
 * The meeting's dialogs, menus and prompts.
 */
public interface ConfDialog {
    QualityView getQualityView();

    void handleInMeetingStart();

    void onAllCameraMuted();

    void showCameraDialog(int type);

    void showConferenceErrorDialog(int textId);

    void showHostNotInMeeting();

    void showKickedOutDialog();

    void showOpenCameraDialog();

    void showUnmuteDialog(boolean chairman);

    void showApplyChairmanDialog();

    void showPasswordDialog(boolean chairman);

    void showConferenceErrorDialog();

    void showAudienceDialog();

    void showAttendeeList(ConfUserInfo userInfo);

    Dialog getUserJoinDialog();

    void showCameraUnableDialog(int type);

    void showVoiceApplyDialog(ConfUserInfo confUserInfo);

    void showOpenMediaDialog(boolean chairman);

    void showOpenVideoDialog();

    void showChairmanOpenAudioDialog();

    void showTokenErrorDialog();

    void showOverrunDialog();

    void muteAll();

    void showKickDialog(ConfUserInfo userInfo);

    void showCameraOffDialog();

    void showCoChairmanDialog(ConfUserInfo userInfo, boolean enabled);

    void dismissCoChairmanDialog();

    void showSetChairmanDialog(ConfUserInfo userInfo);

    void replaceBroadcaster(ConfUserInfo userInfo);

    void showUserJoinDialog(Context context, int windowGravity);

    void showShareInviteDialog(String name, ConfirmCallback confirmCallback);

    void updateEndConferenceCheckBox(boolean isChairman);

    void showConferenceErrorDialogWithText(int textId);

    void showKickSelfDialog();

    void resetEndConferenceFlag();

    void showScreenShareDialog();

    void dismissScreenShareDialogs();

    void showForcedUpgradeDialog();

    void dismissUnnecessaryDialogAndReshowOthers();

    void dismissOpenMediaDialog();

    void dismissOpenVideoDialog();

    void showPermissionDialog(Activity context, String message, int eventType, int options);

    void showNameInputDialog(String name);

    void showRaiseHandDialog();

    void showShareCancelDialog(ConfirmCallback confirmCallback);

    void showWaitingRoomDialog(int number);

    void showReleaseChairmanDialog(ConfUserInfo userInfo);

    void showInviteAudienceDialog();

    void showMuteAllDialog();

    ConferenceMenuPopup getUserInfoPopup();

    void showUserInfoPopup(View anchor);

    void showEndConferenceMenu();

    void showMeetingReportDialog();

    void onUserUpdate(List<ConfUserInfo> users);

    void onUserLeave(List<ConfUserInfo> users);
}
