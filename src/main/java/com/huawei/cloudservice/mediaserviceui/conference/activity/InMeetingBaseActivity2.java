/*
 * Abstract base activity for in-meeting screens that implements the InMeetingView callbacks by
 * forwarding them to the control view, the quality view of the dialog manager, the participant
 * list presenter and the shared ConferenceDataManager. Mic and camera changes are run on the UI
 * thread, where they update the control view, the self user's flags and the participant list.
 * Active-speaker callbacks record the two loudest users, store their names, may auto-select the
 * loudest as speaker, post an ActiveSpeakerEvent and show a speaker tip that hides itself after
 * 1500 ms. Subclasses supply the operator, presenter, exit logic, list dialogs, attendee updates
 * and the hands-up tip view, and must assign the protected fields before callbacks arrive, because
 * conferenceManager is dereferenced without null checks.
 */
package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.bean.AudioQuality;
import com.huawei.cloudservice.mediaserviceui.conference.bean.VideoQuality;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConfDialog;
import com.huawei.cloudservice.mediaserviceui.conference.view.ConfMediaView;
import com.huawei.cloudservice.mediaserviceui.conference.view.InMeetingView;
import com.huawei.cloudservice.mediaserviceui.core.meeting.ActiveSpeakerEvent;
import com.huawei.cloudservice.mediaserviceui.core.meeting.MeetingStateManager;
import com.huawei.cloudservice.mediaserviceui.core.user.UserSessionManager;
import com.huawei.cloudservice.mediaserviceui.fragment.ParticipantListView;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.ConfCallback;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.core.layout.view.operate.ConferenceOperator;
import com.huawei.cloudservice.mediaserviceui.utils.AppCleanupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议 Activity 基类（InMeeting2 UI 层）。
 * <p>
 * 抽象了会中 UI 共享的逻辑：麦克风/摄像头状态同步、音视频质量更新、
 * 语音激活提示、弹窗和举手提示等。
 */
public abstract class InMeetingBaseActivity2 extends BaseMeetingActivity implements InMeetingView {

    /*============================================== 常量 ==============================================*/
    private static final String TAG = InMeetingBaseActivity2.class.getSimpleName();

    /*============================================== 控件 ==============================================*/
    protected LinearLayout contentLayout;
    /**
     * Every use below is null-checked, so UI updates are silently skipped until a subclass assigns
     * it; onDestroy releases it.
     */
    protected ConfMediaView meetingControlView;   // 会中控制视图
    protected View placeholderView;
    protected InMeetingController conferenceController;
    protected ConfCallback dataManager;
    /**
     * Read without null checks in onSelfStateChanged, refreshHandsUpTips, the mic/camera paths and
     * onActiveSpeakerChanged, so it must be set before any of those run.
     */
    protected ConferenceDataManager conferenceManager;
    protected MeetingStateManager meetingStateManager;
    /**
     * The four quality callbacks read this field directly, while the other methods go through
     * getDialogManager().
     */
    protected ConfDialog dialogManager;
    /**
     * Shown, hidden and repositioned by updateBehaviorLayoutMargin; its layout params must be
     * FrameLayout.LayoutParams or only an error is logged.
     */
    protected View behaviorLayout;

    /*============================================== 状态变量 ==============================================*/
    protected boolean isLandscape;      // 是否横屏
    protected boolean isInitialized = false;
    /**
     * Set on every active-speaker callback and reset to null by clearMaxVolumeUserIfMuted when
     * that user turns the mic off.
     */
    private ConfUserInfo maxVolumeUser = null;  // 音量最大的用户
    private ConfUserInfo secVolumeUser = null;  // 音量第二大的用户
    protected TextView hintTextView;
    protected RelativeLayout tipLayout;         // Tip 容器
    protected TextView tipTextView;             // Tip 文本
    /**
     * A single shared instance so showTip can cancel a pending hide before posting a new one,
     * restarting the 1500 ms timer for each new speaker.
     */
    private Runnable hideTipRunnable = () -> {
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for InMeetingView consumers.
        return this;
    }

    @Override
    public void onVideoQualityUpdate(VideoQuality videoQuality) {
        if (dialogManager.getQualityView() != null) {
            getDialogManager().getQualityView().updateVideoQuality(videoQuality);
        }
    }

    @Override
    public void onAudioQualityChanged(AudioQuality audioQuality) {
        if (dialogManager.getQualityView() != null) {
            getDialogManager().getQualityView().updateAudioQuality(audioQuality);
        }
    }

    @Override
    public void onAudioQualityMapUpdate(Map<String, AudioQuality> audioQualityMap) {
        if (dialogManager.getQualityView() != null) {
            getDialogManager().getQualityView().updateAudioQualities(audioQualityMap);
        }
    }

    @Override
    public void onVideoQualitiesUpdate(Map<String, VideoQuality> videoQualities) {
        if (dialogManager.getQualityView() != null) {
            getDialogManager().getQualityView().updateVideoQualities(videoQualities);
        }
    }

    @Override
    public void onSelfStateChanged(boolean hasJoined) {
        if (getConferencePresenter() != null) {
            List<ConfUserInfo> selfInfo = new ArrayList<>();
            selfInfo.add(conferenceManager.getSelfUser());
            updateAttendeeList(selfInfo);
        }
        if (meetingControlView != null) {
            meetingControlView.updateSelfState(conferenceManager.getSelfState());
        }
    }

    @Override
    public void onLayoutModeChanged(int preMode, int curMode) {
        if (meetingControlView != null) {
            meetingControlView.updateLayoutMode(curMode);
        }
    }

    @Override
    public void onInMeetingStart() {
        if (getDialogManager() != null) {
            getDialogManager().handleInMeetingStart();
        }
    }

    @Override
    public void showErrorDialog(int dialogType) {
        if (getDialogManager() != null) {
            getDialogManager().showConferenceErrorDialog(dialogType);
        } else {
            Logger.w(TAG, "showConferenceErrorDialog ,getDialogManager is null");
        }
    }

    @Override
    public void onMeetingLayoutUpdate() {
        if (meetingControlView != null) {
            meetingControlView.refreshLayout();
        }
    }

    @Override
    public void onRemovedFromWaitingRoom() {
        getDialogManager().showConferenceErrorDialog(R.string.conf_remove_from_waiting_room);
    }

    @Override
    public void onKickedOut() {
        // When the activity is resumed the kicked-out dialog is shown; otherwise no dialog is
        // attempted and exitConference(true, false) runs at once.
        boolean isResume = isResumed();
        Logger.i(TAG, "kickOutSelf isResume:%b:", isResume);
        if (isResume) {
            getDialogManager().showKickedOutDialog();
        } else {
            exitConference(true, false);
        }
    }

    @Override
    public void onConferenceLockChanged(boolean isLocked) {
        // 会议锁定/解锁通知
        showToast(isLocked ? R.string.lock_conf_tip : R.string.unlock_conf_tip);
        if (meetingControlView != null) {
            meetingControlView.updateLockState(isLocked);
        }
    }

    @Override
    public void refreshHandsUpTips() {
        // The hasHandsUp flag decides between rebuilding the tip text and clearing it.
        if (conferenceManager.hasHandsUp()) {
            showHandsUpTips();
        } else {
            hideHandsUpTips();
        }
    }

    @Override
    public void setMicrophoneAllowed(boolean allowed) {
        if (meetingControlView != null) {
            meetingControlView.updateMicAllowed(allowed);
        }
    }

    /**
     * 刷新会议状态并同步 UI 状态。
     * <p>
     * 不满足保留条件时关闭麦克风和摄像头，否则按当前配置同步两者的状态。
     *
     * @param conferenceInfo 会议信息
     */
    public void refreshConferenceState(ConferenceInfo conferenceInfo) {
        // Media state is kept if any of the three flags is true, in which case stored mic and
        // camera values are replayed to the UI. Otherwise both are forced off: e.g. all flags
        // false with isMicOn true leads to muteLocalAudio(true), setMicOn(false) and
        // setMicEnabled(false).
        if (ChatConfigManager.getInstance().isMediaKeepEnabled() || ChatConfigManager.getInstance().isAutoMediaEnabled() || conferenceManager.isMediaStateKept()) {
            setMicEnabled(ChatConfigManager.getInstance().isMicOn());
            setCameraEnabled(ChatConfigManager.getInstance().isCameraOn());
        } else {
            if (getConferenceController() != null) {
                // The controller may be null; the stored flag and the UI are still set to off
                // either way.
                getConferenceController().muteLocalAudio(true);
            }
            ChatConfigManager.getInstance().setMicOn(false);
            setMicEnabled(false);

            if (getConferenceController() != null) {
                getConferenceController().enableLocalVideo(false);
            }
            ChatConfigManager.getInstance().setCameraOn(false);
            setCameraEnabled(false);
        }
    }

    @Override
    public abstract ConferenceOperator getConferenceOperator();

    @Override
    public abstract ParticipantListView getConferencePresenter();

    @Override
    public abstract void exitConference(boolean isEndConf, boolean showSwitchCameraDialog);

    /**
     * 显示用户列表。
     */
    @Override
    public abstract void showUserList(View anchorView);

    /**
     * 显示等候列表。
     */
    @Override
    public abstract void showWaitingList(View anchorView);

    /**
     * 用户关闭麦克风且为当前音量最大的用户时，清除其发言提示。
     *
     * @param ConfUserInfo 用户信息
     */
    protected void clearMaxVolumeUserIfMuted(ConfUserInfo ConfUserInfo) {
        if (ConfUserInfo == null) {
            return;
        }
        // Clears only when all three hold: the user's mic is off, a loudest user is recorded, and
        // the combined ids match. showTip(null) then hides the floating tip or blanks the
        // control-bar speaker name.
        if (!ConfUserInfo.isEnableMic() && maxVolumeUser != null && TextUtils.equals(ConfUserInfo.getCombinedId(), maxVolumeUser.getCombinedId())) {
            maxVolumeUser = null;
            conferenceManager.setMaxVolumeUserName(null);
            showTip(null);
        }
    }

    /**
     * 麦克风状态发生变化回调。
     *
     * @param isEnabled true：麦克风打开；false：麦克风关闭
     */
    @Override
    public void setMicEnabled(boolean isEnabled) {
        // The flag is inverted into a muted value, so isEnabled true becomes isMuted false and
        // every update below shows the mic as on.
        runOnMainThread(() -> {
            // 根据最新的状态更新UI
            applyMicState(!isEnabled);
        });
    }

    /**
     * Activity.runOnUiThread runs the task immediately on the UI thread, or posts it there from
     * any other thread.
     */
    public void runOnMainThread(Runnable runnable) {
        super.runOnUiThread(runnable);
    }

    /**
     * Unlike applyCameraState this leaves the ChatConfigManager mic flag untouched;
     * refreshConferenceState writes that flag itself on its reset path.
     */
    private void applyMicState(boolean isMuted) {
        // 刷新麦克风相关状态
        if (meetingControlView != null) {
            meetingControlView.updateMicState(!isMuted);
        }

        ConfUserInfo selfUser = conferenceManager.getSelfUser();
        if (selfUser != null) {
            selfUser.setEnableMic(!isMuted);
        }
        if (getConferencePresenter() != null) {
            getConferencePresenter().updateUser(selfUser);
        }

        // Runs last so that muting yourself while you are the loudest speaker also removes your
        // speaker tip.
        clearMaxVolumeUserIfMuted(selfUser);
    }


    /**
     * 视频状态发生变化回调。
     *
     * @param isEnabled true：摄像头打开；false：摄像头关闭
     */
    @Override
    public void setCameraEnabled(boolean isEnabled) {
        // Same inversion as setMicEnabled: isEnabled false gives isMuted false negated, i.e.
        // camera shown off.
        runOnMainThread(() -> {
            applyCameraState(!isEnabled);
        });
    }


    private void applyCameraState(boolean isMuted) {
        // Stored first so refreshConferenceState's keep path later replays the latest camera
        // value.
        ChatConfigManager.getInstance().setCameraOn(!isMuted);
        if (meetingControlView != null) {
            meetingControlView.updateCameraState(!isMuted);
        }
        if (meetingControlView != null) {
            // The video view is refreshed after the camera flag changes so it reflects the new
            // on/off state.
            meetingControlView.refreshVideoView();
        }
        ConfUserInfo selfUser = conferenceManager.getSelfUser();
        if (selfUser != null) {
            selfUser.setEnableCamera(!isMuted);
        }
        if (getConferencePresenter() != null) {
            getConferencePresenter().updateUser(selfUser);
        }
    }

    /**
     * 显示提示浮层。
     *
     * @param speakerName 发言用户名
     */
    public void showTip(String speakerName) {
        // Two display modes: a floating tip when the speaker is not shown in the control bar,
        // otherwise the name (possibly null) goes to the control view and any visible floating tip
        // is hidden.
        if (!ChatConfigManager.getInstance().isSpeakerShownInControlBar()) {
            if (tipTextView != null) {
                // A null or empty name hides the tip immediately instead of waiting for the timer.
                if (TextUtils.isEmpty(speakerName)) {
                    tipLayout.setVisibility(View.GONE);
                } else {
                    // Cancelling the pending hide gives each new name a full 1500 ms: speaker A at
                    // 0 ms and B at 1000 ms keeps B visible until 2500 ms rather than hiding at
                    // 1500 ms.
                    if (hideTipRunnable != null) {
                        tipLayout.removeCallbacks(hideTipRunnable);
                    }
                    tipTextView.setText(speakerName);
                    tipLayout.setVisibility(View.VISIBLE);
                    tipLayout.postDelayed(hideTipRunnable, 1500);
                }
            }
        } else {
            if (tipTextView != null && tipLayout.getVisibility() == View.VISIBLE) {
                tipLayout.setVisibility(View.GONE);
            }
            if (meetingControlView != null) {
                if (meetingControlView != null) {
                    meetingControlView.showSpeakerName(speakerName);
                }
            }
        }
    }

    /**
     * 语音激活人发生变化回调。
     *
     * @param maxVoiceUser   音量最大的用户
     * @param secondMaxUser  音量第二大的用户
     * @param participants   参会者列表
     */
    @Override
    public void onActiveSpeakerChanged(ConfUserInfo maxVoiceUser, ConfUserInfo secondMaxUser, @NonNull List<ConfUserInfo> participants, int totalUserCount) {
        // Both fields are overwritten on each call, including with null when nobody is speaking.
        maxVolumeUser = maxVoiceUser;
        secVolumeUser = secondMaxUser;
        String maxUserName = null;
        String secUserName = null;

        if (maxVolumeUser != null) { // 正在发言
            String userId = maxVolumeUser.getCombinedId();
            // 是否正在共享
            boolean isSharing = conferenceManager.isSharing(userId);
            // 用户昵称不为空且已开麦
            if (!TextUtils.isEmpty(maxVolumeUser.getDisplayName()) && maxVolumeUser.isEnableMic()) {
                maxUserName = maxVolumeUser.getDisplayName();
            } else {
                Logger.e(TAG, "max user maxName is empty");
            }

            String selfId = UserSessionManager.getInstance().getUserId();

            // Auto-selection happens only when the loudest user is not sharing, the speaker is not
            // locked, spotlight is off, and the combined id differs from the session user id.
            if (!isSharing && !conferenceManager.isSpeakerLocked() && !conferenceManager.isSpotlightEnabled() && !userId.equals(selfId)) {
                getConferenceOperator().selectSpeaker(userId);
                Logger.i(TAG, "onAudioVolumeIndication:%s", maxVolumeUser.getDisplayName());
            }
            // Posted for every non-null loudest user, whether or not the speaker selection above
            // happened.
            EventBus.getDefault().post(new ActiveSpeakerEvent(userId));
        }

        if (secondMaxUser != null) {
            if (!TextUtils.isEmpty(secondMaxUser.getDisplayName()) && secondMaxUser.isEnableMic()) {
                secUserName = secondMaxUser.getDisplayName();
            } else {
                Logger.e(TAG, "second user secName is empty");
            }
        }

        // Names are stored even when null, which clears names left from an earlier callback.
        conferenceManager.setMaxVolumeUserName(maxUserName);
        conferenceManager.setSecVolumeUserName(secUserName);

        Logger.d(TAG, "maxVolumeUser:%S; secVolumeUser%S", maxVolumeUser, secVolumeUser);

        if (getConferencePresenter() != null) {
            // The presenter receives both names and is then refreshed so the list redraws with
            // them.
            getConferencePresenter().updateSpeakerNames(maxUserName, secUserName);

            getConferencePresenter().refresh();
        }
        // A null maxUserName hides the tip.
        showTip(maxUserName);

        // 更新用户视频
        if (meetingControlView != null) {
            // The full participant list goes to the control view for video updates; totalUserCount
            // is not read here.
            meetingControlView.updateParticipantVideos(participants);
        }
    }

    /**
     * 更新会议与会者列表。
     *
     * @param attendeeList 与会者列表
     */
    @Override
    public abstract void updateAttendeeList(List<ConfUserInfo> attendeeList);


    /**
     * 根据横竖屏和控制视图状态更新 behavior 布局的可见性与底部边距。
     */
    protected void updateBehaviorLayoutMargin() {
        // Rules: hidden flag set means INVISIBLE and return; behavior mode 0 means INVISIBLE with
        // the margin unchanged; any other mode means VISIBLE with a new bottom margin.
        if (meetingControlView != null && behaviorLayout != null) {
            ViewGroup.LayoutParams params = behaviorLayout.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                // Uses the ConferenceDataManager singleton rather than the conferenceManager
                // field.
                if (ConferenceDataManager.getInstance().isBehaviorHidden()) {
                    behaviorLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                if (ChatConfigManager.getInstance().getBehaviorMode() == 0) {
                    behaviorLayout.setVisibility(View.INVISIBLE);
                } else {
                    behaviorLayout.setVisibility(View.VISIBLE);

                    // Outside mode 2 both orientations use 12dp while the control view is hidden
                    // and 68dp while it shows; in mode 2 landscape uses 68dp and portrait uses
                    // 180dp.
                    if (isLandscape) {
                        if (ChatConfigManager.getInstance().getBehaviorMode() != 2) {
                            if (!meetingControlView.isShowing()) {
                                layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.conference_dp_12);
                            } else {
                                layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.conference_dp_68);
                            }
                        } else {
                            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.conference_dp_68);
                        }
                    } else {
                        if (ChatConfigManager.getInstance().getBehaviorMode() != 2) {
                            if (!meetingControlView.isShowing()) {
                                layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.conference_dp_12);
                            } else {
                                layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.conference_dp_68);
                            }
                        } else {
                            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.conference_dp_180);
                        }
                    }

                    // Reassigning the params applies the changed margin to the layout.
                    behaviorLayout.setLayoutParams(layoutParams);
                }
            } else {
                Logger.e(TAG, "not instanceof  FrameLayout.LayoutParams");
            }
        } else {
            Logger.e(TAG, "inMeetingControllerUIManager or behaviorLayout is null");
        }
    }

    /**
     * 处理屏幕方向变化。
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation flag is refreshed before the margin update so the landscape/portrait
        // branch matches the new configuration.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateBehaviorLayoutMargin();
    }

    /**
     * 显示举手提示。
     */
    protected void showHandsUpTips() {
        // The list is refreshed before reading names so the tip reflects current hands.
        conferenceManager.refreshHandsUpList();
        List<String> handsUpList = conferenceManager.getHandsUpNames();
        // An empty list clears the tip, just as hideHandsUpTips does.
        if (handsUpList.isEmpty()) {
            showHandsUpTip(null, null);
        } else {
            // One raised hand passes that name with the "one" string; more pass the count, e.g.
            // three names give "3" with the "few" string. The audience or attendee variant is
            // chosen by whether the audience list is non-empty.
            if (handsUpList.size() == 1) {
                String nickName = handsUpList.get(0);
                if (!conferenceManager.getAudienceList().isEmpty()) {
                    showHandsUpTip(nickName, getString(R.string.audience_one_hands_up_tips));
                } else {
                    showHandsUpTip(nickName, getString(R.string.attendee_one_hands_up_tips));
                }
            } else {
                String handsUpCount = String.valueOf(handsUpList.size());
                if (!conferenceManager.getAudienceList().isEmpty()) {
                    showHandsUpTip(handsUpCount, getString(R.string.audience_few_hands_up_tips));
                } else {
                    showHandsUpTip(handsUpCount, getString(R.string.attendee_few_hands_up_tips));
                }
            }
        }
    }

    /**
     * 显示举手提示。
     *
     * @param nickname 用户昵称
     * @param tipInfo  提示内容
     */
    protected abstract void showHandsUpTip(String nickname, String tipInfo);

    /**
     * 关闭举手提示。
     */
    protected void hideHandsUpTips() {
        // Two nulls are the signal for subclasses to hide the hands-up tip.
        showHandsUpTip(null, null);
    }

    /**
     * Activity 销毁时释放控制视图等资源。
     */
    @Override
    protected void onDestroy() {
        // After the superclass teardown the control view is released, then AppCleanupUtils.cleanup
        // runs.
        super.onDestroy();
        Logger.i(TAG, "onDestroy");
        if (meetingControlView != null) {
            meetingControlView.release();
        }
        AppCleanupUtils.cleanup();
    }


    public InMeetingController getConferenceController() {
        return conferenceController;
    }

    @Override
    public ConfCallback getDataManager() {
        return dataManager;
    }

    @Override
    public ConfDialog getDialogManager() {
        return dialogManager;
    }
}
