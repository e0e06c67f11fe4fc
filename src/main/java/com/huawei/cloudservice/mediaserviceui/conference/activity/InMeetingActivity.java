package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.cloudservice.mediaserviceui.conference.service.FloatingConfService;
import com.huawei.cloudservice.mediaserviceui.conference.view.ConfMediaView;
import com.huawei.cloudservice.mediaserviceui.core.model.menu.LeaveMenuItem;
import com.huawei.cloudservice.mediaserviceui.core.layout.view.operate.ConferenceOperator;
import com.huawei.cloudservice.mediaserviceui.core.permission.PermissionUtils;
import com.huawei.cloudservice.mediaserviceui.fragment.ChatViewContract;
import com.huawei.cloudservice.mediaserviceui.attendee.AttendeeListDialog;
import com.huawei.cloudservice.mediaserviceui.fragment.ParticipantListView;
import com.huawei.cloudservice.mediaserviceui.fragment.SearchSetHostFragment;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.ConfCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.view.MessageView;
import com.huawei.cloudservice.mediaserviceui.view.sheet.BottomMenuDialog;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListView;
import com.huawei.welink.module.injection.core.ModuleInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The media service meeting's screen: it joins the meeting its intent names (ConferenceLauncher's extras), shows
 * the media area with the microphone, camera, chat and leave controls (and the host's: lock, waiting room, live
 * push), follows the meeting's events and leaves.
 */
public class InMeetingActivity extends InMeetingBaseActivity2
    implements ConfCallback, ConfMediaView.ControlListener, ConferenceOperator {
    private ConfMediaView mediaView;

    private FrameLayout root;

    private boolean chatStarted;

    private String selectedSpeaker;

    private int waitingCount;

    private boolean joinRetrying;

    private SearchSetHostFragment setHostPage;

    /** The attendee list, while it is open. */
    private AttendeeListDialog attendeeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.wiseconference");
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        mediaView = new ConfMediaView(this, this);
        root.addView(mediaView);
        setContentView(root);
        meetingControlView = mediaView;
        conferenceManager = ConferenceDataManager.getInstance();
        dialogManager = ConferenceDialogManager.getInstance();
        dataManager = this;
        conferenceController = InMeetingController.getInstance();
        EventBus.getDefault().register(this);
        conferenceController.registerInMeetingView(this);
        if (isBackFromFloating(getIntent())) {
            onBackFromFloating();
        } else {
            conferenceController.initFromIntent(getIntent());
        }
        ConferenceInfo info = conferenceManager.getConferenceInfo();
        if (info != null) {
            mediaView.setTopic(info.getTopic());
        }
        isInitialized = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("conference_id") != null) {
            setIntent(intent);
            if (isBackFromFloating(intent)) {
                onBackFromFloating();
            } else {
                conferenceController.initFromIntent(intent);
            }
        }
    }

    /**
     * The screen comes back while the floating window shows the meeting: the window goes, and the meeting's
     * callbacks come to this screen again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ChatConfigManager.getInstance().isFloatWindowShown()) {
            ChatConfigManager.getInstance().postConfStatus(7);
            conferenceController.registerInMeetingView(this);
        }
    }

    /**
     * The screen goes away (Back, or another screen over it) while the meeting runs: the meeting goes on in the
     * floating window, whose notice and window bring the screen back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (ChatConfigManager.getInstance().isMeetingRunning() && !isChangingConfigurations()) {
            ChatConfigManager.getInstance().postConfStatus(6);
            startService(new Intent(this, FloatingConfService.class));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opened from the floating window (ConferenceLauncher's "init_from") or its notice (the meeting's id while the
     * window keeps it) while the user is still in its meeting.
     */
    private static boolean isBackFromFloating(Intent intent) {
        ChatConfigManager state = ChatConfigManager.getInstance();
        return state.isMeetingRunning() && ("FloatingConfService".equals(intent.getStringExtra("init_from"))
            || state.isFloatWindowShown() && TextUtils.equals(intent.getStringExtra("conference_id"),
            ConfJoinManager.getInstance().getConferenceId()));
    }

    /**
     * Back from the floating window the meeting is not joined again: the screen shows it as it is.
     */
    private void onBackFromFloating() {
        onSelfStateChanged(true);
        refreshView();
        showLivePush();
    }

    /**
     * The meeting's events: joined (1), the users changed (2, 23) or left (25), the meeting locked or unlocked (3), the
     * join failed (18), leaving (48: whether to leave, whether to end the meeting for all), the waiting room
     * reminder's "view waiting room" (53), an attendee picked in the attendee list (55) and the live push started or
     * stopped (84).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaEvent(MediaEvent event) {
        switch (event.getEventId()) {
            case 1:
                ChatConfigManager.getInstance().setJoined(true);
                ChatConfigManager.getInstance().setMicOn(conferenceManager.isSelfMicEnabled());
                onSelfStateChanged(true);
                refreshView();
                break;
            case 3:
                Boolean locked = event.getArg0();
                ChatConfigManager.getInstance().setConferenceLocked(locked != null && locked);
                onConferenceLockChanged(locked != null && locked);
                break;
            case 2:
            case 23:
            case 25:
                refreshView();
                break;
            case 18:
                Integer textId = event.getArg0();
                showToast(textId == null ? R.string.conf_join_fail_tip : textId);
                finish();
                break;
            case 48:
                if (Boolean.FALSE.equals(event.getArg0())) {
                    break;
                }
                Boolean endForAll = event.getArg1();
                leave(endForAll != null && endForAll);
                break;
            case 53:
                showWaitingUsers();
                break;
            case 55:
                onParticipantClick(event.getArg0());
                break;
            case 84:
                Boolean pushing = event.getArg0();
                ChatConfigManager.getInstance().setLivePushing(pushing != null && pushing);
                showLivePush();
                break;
            default:
                break;
        }
    }

    private void showLivePush() {
        boolean live = ChatConfigManager.getInstance().isLivePushing();
        findViewById(R.id.uconf_media_live).setVisibility(live ? View.VISIBLE : View.GONE);
    }

    private void leave(boolean endForAll) {
        conferenceController.exitConf(true, endForAll);
        stopService(new Intent(this, FloatingConfService.class));
        finish();
    }

    /* The controls. */

    @Override
    public void onMicClick() {
        boolean mute = ChatConfigManager.getInstance().isMicOn();
        if (!mute && !mediaView.isMicAllowed()) {
            showToast(R.string.uconf_media_mic_not_allowed);
            return;
        }
        if (conferenceController.muteLocalAudio(mute) != 0) {
            showToast(R.string.uconference_operation_failure);
            return;
        }
        ChatConfigManager.getInstance().setMicOn(!mute);
        setMicEnabled(!mute);
    }

    @Override
    public void onCameraClick() {
        boolean open = !ChatConfigManager.getInstance().isCameraOn();
        if (conferenceController.enableLocalVideo(open) != 0) {
            showToast(R.string.uconference_operation_failure);
            return;
        }
        setCameraEnabled(open);
    }

    /**
     * What the user can do to the attendee (or to himself) shows as a list to pick from.
     */
    @Override
    public void onParticipantClick(ConfUserInfo user) {
        getDialogManager().showAttendeeList(user);
    }

    /**
     * The meeting's attendees, as a list to search and pick from.
     */
    @Override
    public void onParticipantsClick() {
        attendeeList = new AttendeeListDialog();
        attendeeList.showDialog(getSupportFragmentManager(), "attendee_list");
    }

    @Override
    public void onLeaveClick() {
        getDialogManager().showEndConferenceMenu();
    }

    /**
     * The host's meeting controls, as a menu: lock or unlock the meeting, turn the waiting room on or off, start or
     * stop the live push, and, while someone waits, the waiting room's list.
     */
    @Override
    public void onHostClick() {
        List<LeaveMenuItem> items = new ArrayList<>();
        boolean locked = ChatConfigManager.getInstance().isConferenceLocked();
        boolean livePushing = ChatConfigManager.getInstance().isLivePushing();
        items.add(menuItem(locked ? R.string.uconf_host_unlock : R.string.uconf_host_lock, R.id.uconf_host_lock));
        Integer waitingRoom = conferenceManager.getWaitingRoomState();
        boolean waitingRoomOn = waitingRoom != null && waitingRoom != 0;
        items.add(menuItem(waitingRoomOn ? R.string.uconf_host_waiting_room_off : R.string.uconf_host_waiting_room_on,
            R.id.uconf_host_waiting_room));
        items.add(menuItem(livePushing ? R.string.uconf_host_live_stop : R.string.uconf_host_live_start,
            R.id.uconf_host_live));
        if (!conferenceManager.getWaitingUsers().isEmpty()) {
            items.add(menuItem(R.string.conf_view_waiting_room, R.id.uconf_host_waiting_list));
        }
        BottomMenuDialog menu = new BottomMenuDialog(this);
        menu.setHeaderTitle(getString(R.string.uconf_media_host));
        menu.setOnMenuItemClickListener((item, index) -> {
            menu.dismiss();
            int id = ((LeaveMenuItem) item).getId();
            if (id == R.id.uconf_host_lock) {
                conferenceController.toggleConferenceLock();
            } else if (id == R.id.uconf_host_waiting_room) {
                conferenceController.switchWaitingRoom(waitingRoomOn ? 0 : 1);
            } else if (id == R.id.uconf_host_live) {
                conferenceController.toggleCdnPush(!livePushing);
            } else {
                showWaitingUsers();
            }
        });
        menu.showItems(items);
    }

    private LeaveMenuItem menuItem(int textId, int id) {
        LeaveMenuItem item = new LeaveMenuItem(getString(textId), false);
        item.setId(id);
        return item;
    }

    /**
     * Who waits in the waiting room: the host lets the one he taps into the meeting.
     */
    private void showWaitingUsers() {
        List<ConfUserInfo> waiting = conferenceManager.getWaitingUsers();
        if (waiting.isEmpty()) {
            return;
        }
        List<LeaveMenuItem> items = new ArrayList<>();
        for (ConfUserInfo user : waiting) {
            items.add(new LeaveMenuItem(user.getDisplayName(), false));
        }
        BottomMenuDialog list = new BottomMenuDialog(this);
        list.setHeaderTitle(getString(R.string.uconf_waiting_admit_title));
        list.setOnMenuItemClickListener((item, index) -> {
            list.dismiss();
            conferenceController.replyWaitingUsers(Collections.singletonList(waiting.get(index)), 1);
        });
        list.showItems(items);
    }

    /**
     * Opens the meeting's chat over the screen; it signs in to the meeting's channel the first time.
     */
    @Override
    public void onChatClick() {
        ChatViewContract chat = conferenceManager.getMessageView();
        View chatView = (View) chat;
        if (chatView.getParent() == null) {
            root.addView(chatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
            chat.setListener(new MessageView.ChatLayoutListener() {
                @Override
                public void onLayoutModeChanged(int softInputMode) {
                    getWindow().setSoftInputMode(softInputMode);
                }

                @Override
                public void onDismissed() {
                    chatView.setVisibility(View.GONE);
                }
            });
        }
        if (!chatStarted) {
            chatStarted = true;
            ConferenceInfo info = conferenceManager.getConferenceInfo();
            chat.initData(ConfJoinManager.getInstance().getConferenceId(), info == null ? null : info.getTopic(), false);
        }
        chatView.setVisibility(View.VISIBLE);
        chat.show();
    }

    /* InMeetingBaseActivity2 */

    @Override
    public ConferenceOperator getConferenceOperator() {
        return this;
    }

    /**
     * The attendee list, while it is open: it follows the meeting's users and speakers.
     */
    @Override
    public ParticipantListView getConferencePresenter() {
        return attendeeList != null && attendeeList.isShowing() ? attendeeList : null;
    }

    /**
     * The meeting ended (or the user is out of it): the screen leaves it and closes.
     */
    @Override
    public void exitConference(boolean isEndConf, boolean showSwitchCameraDialog) {
        leave(false);
    }

    @Override
    public void showUserList(View anchorView) {
        getDialogManager().showUserInfoPopup(anchorView);
    }

    @Override
    public void showWaitingList(View anchorView) {
        getDialogManager().showWaitingRoomDialog(waitingCount);
    }

    @Override
    public void updateAttendeeList(List<ConfUserInfo> attendeeList) {
        mediaView.updateParticipantVideos(conferenceManager.getUserList());
    }

    @Override
    protected void showHandsUpTip(String nickname, String tipInfo) {
        runOnMainThread(() -> {
            if (hintTextView != null) {
                hintTextView.setText(nickname == null ? null : nickname + " " + tipInfo);
                hintTextView.setVisibility(nickname == null ? View.GONE : View.VISIBLE);
            }
        });
    }

    /* ConferenceOperator */

    @Override
    public void selectSpeaker(String combinedId) {
        selectedSpeaker = combinedId;
        mediaView.showSpeakerName(conferenceManager.getDisplayName(combinedId));
    }

    /**
     * The screen names whoever speaks loudest and holds no picked attendee large, so it has nothing to let go.
     */
    @Override
    public void onHostDeselected() {
    }

    /* InMeetingView */

    @Override
    public ConfDialog getConfDialog() {
        return getDialogManager();
    }

    @Override
    public ConfCallback getConfCallback() {
        return this;
    }

    @Override
    public AttendeeListView getAttendeeListView() {
        return null;
    }

    @Override
    public int getViewLayoutType() {
        return mediaView.getLayoutMode();
    }

    @Override
    public void onFallbackChanged(ConfUserInfo userInfo) {
        mediaView.updateParticipantVideos(conferenceManager.getUserList());
    }

    @Override
    public void refreshView() {
        mediaView.updateHostState(conferenceManager.isSelfHostOrPresenter());
        mediaView.updateParticipantVideos(conferenceManager.getUserList());
        mediaView.refreshVideoView();
    }

    @Override
    public void refreshViewState() {
        onSelfStateChanged(ChatConfigManager.getInstance().isJoined());
    }

    @Override
    public void refreshWaitingRoom() {
        setWaitingCount(conferenceManager.getWaitingUsers().size());
    }

    @Override
    public void requestPermissions(String[] permissions, MediaPermissionCallback callback) {
        PermissionUtils.requestPermissions(this, permissions, new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> granted) {
                callback.onGranted();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> denied) {
                callback.onDenied(denied);
            }
        });
    }

    @Override
    public void setAudioOutput(boolean isSpeaker) {
        conferenceController.setSpeakerphone(isSpeaker);
    }

    @Override
    public void setFullscreenState(boolean isFullscreen) {
        setLayout(isFullscreen);
    }

    @Override
    public void setLayout(boolean isFullscreen) {
        mediaView.updateLayoutMode(isFullscreen ? 1 : 0);
    }

    /**
     * The view is locked while the chair picks the host to leave the meeting to (the leave menu's "set host"): the
     * set-host page shows over the meeting until a host is set or the page is closed.
     */
    @Override
    public void setLocked(boolean isLocked) {
        runOnMainThread(() -> {
            if (isLocked && setHostPage == null) {
                setHostPage = new SearchSetHostFragment();
                setHostPage.show(getSupportFragmentManager(), "set_host");
            } else if (!isLocked && setHostPage != null) {
                setHostPage.dismiss();
                setHostPage = null;
            }
        });
    }

    @Override
    public void setParticipantsVisible(boolean isVisible) {
        mediaView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUiVisible(boolean isVisible) {
        mediaView.updateLayoutMode(isVisible ? 0 : 1);
    }

    @Override
    public void setVisible(boolean isVisible) {
        runOnMainThread(() -> {
            getWindow().getDecorView().setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override
    public void setWaitingCount(int count) {
        waitingCount = count;
    }

    @Override
    public void setWaitingRoomVisible(boolean isVisible) {
        runOnMainThread(() -> {
            int count = conferenceManager.getWaitingUsers().size();
            if (isVisible && count > 0) {
                getDialogManager().showWaitingRoomDialog(count);
            }
        });
    }

    @Override
    public void showInMeetingAlert() {
        showToast(R.string.wise_has_in_meeting);
    }

    @Override
    public void showInviteRaiseHand(boolean show) {
        runOnMainThread(() -> {
            if (show) {
                getDialogManager().showRaiseHandDialog();
            }
        });
    }

    @Override
    public void toggleBulletView() {
        conferenceController.toggleBulletShow();
    }

    @Override
    public void updateMicState(boolean isOn) {
        mediaView.updateMicState(isOn);
    }

    @Override
    public void updatePreparationMode(boolean isPreparing) {
        mediaView.updateLayoutMode(isPreparing ? 1 : 0);
    }

    @Override
    public void updateWaitingCount(int count) {
        setWaitingCount(count);
    }

    /* ConfCallback */

    @Override
    public void onJoinAbort() {
        runOnMainThread(() -> {
            finish();
        });
    }

    @Override
    public void onJoinError(int errorCode) {
        onJoinFailed(errorCode);
    }

    @Override
    public void onJoinFailed(int errorCode) {
        onJoinFailed(errorCode, null);
    }

    @Override
    public void onJoinFailed(int errorCode, String message) {
        runOnMainThread(() -> {
            if (joinRetrying) {
                return;
            }
            showToast(R.string.conf_join_fail_tip);
            finish();
        });
    }

    @Override
    public void onLockConferenceFailed(int errorCode) {
        showToast(R.string.uconference_operation_failure);
    }

    @Override
    public void setJoinRetry(boolean retrying) {
        joinRetrying = retrying;
    }

    @Override
    public void showFailedToast(int resId) {
        showToast(resId);
    }

    public String getSelectedSpeaker() {
        return selectedSpeaker;
    }
}
