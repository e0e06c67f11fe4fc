/*
 * Drives the in-meeting screen from conference state. Each private handler reads SDK state through
 * NativeSDK, ConfUIConfig and helper utilities, decides which buttons, tips, toasts, dialogs and
 * page layouts apply, and pushes the result to the single InMeetingView. Every method first asks
 * RedirectProxy whether the call is taken over; when isSupport is set it returns at once, and the
 * boolean queries return the redirected result instead. Most handlers do nothing visible while
 * inMeetingView is null, so the view must be attached before events arrive. A few fields hold
 * cloud-live and role-switch state, while ConfUIConfig keeps the watch lock and the role-switch
 * statuses between calls.
 */
package com.huawei.hwmconf.presentation.interactor;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.util.ConfInfoUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.ExperienceConfVideoPlayEvent;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translates conference events and state into InMeetingView updates; the ConfHelper and
 * IViewDataObserver roles mean these handlers are reached from outside this class rather than from
 * each other.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = null;
    /**
     * Message picked by handleSwitchRoleNotify; it stays in this field even when that call does
     * not show it, and it is an empty string when no switch result applies.
     */
    private String switchToast;
    /**
     * True only while the latest role-switch notification was SWITCH_ROLE_START.
     */
    private boolean isSwitchStart;
    /**
     * Read by handleSwitchRoleNotify: while it is true, a finished switch neither hides the
     * overlay nor shows the toast there.
     */
    private boolean isStartTimer;

    /**
     * Target of every UI update here; it may be null, and the handlers check for that before
     * touching it.
     */
    private InMeetingView inMeetingView;

    /**
     * Chooses whether handleStartLive sends a stop or a start request, and which toast and event
     * text the callbacks use.
     */
    private boolean isInCloudLive;

    private boolean isVideoConf;

    /**
     * The exit button is hidden only when the user joined anonymously and ConfUI says not to show
     * it; every other join type always shows it. The values 8 and 0 match View.GONE and
     * View.VISIBLE.
     */
    private void initExitBtn() {
        if (RedirectProxy.redirect("initExitBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " initExitBtn ");
        if (this.inMeetingView != null) {
            if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF) && !ConfUI.isShowExitBtn()) {
                this.inMeetingView.setExitBtnVisibility(8);
            } else {
                this.inMeetingView.setExitBtnVisibility(0);
            }

        }
    }

    /**
     * Shows exactly one of the two speaker controls: in a video conference the first argument is
     * hidden and the second shown, and in an audio conference the reverse.
     */
    private void initSpeakerBtn() {
        if (RedirectProxy.redirect("initSpeakerBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " initSpeakerBtn ");
        if (this.inMeetingView != null) {
            if (this.isVideoConf()) {
                this.inMeetingView.setSpeakerBtnVisibility(8, 0);
            } else {
                this.inMeetingView.setSpeakerBtnVisibility(0, 8);
            }

        }
    }

    /**
     * Builds the layout for a conference that is not handled as a video conference. The audio
     * title is set only when confInfo is non-null, but the rest runs either way.
     */
    private void handleOtherConf(MeetingInfo confInfo) {
        if (RedirectProxy.redirect("handleOtherConf(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{confInfo},
                this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            if (confInfo != null) {
                this.inMeetingView.setAudioConfTitle(confInfo.getConfSubject());
            }

            // The orientation listener is turned off in both branches below, unlike the video
            // path, which turns it on.
            this.inMeetingView.enableOrientationListener(false);
            boolean result;
            // When another participant is sharing, the audio page is hidden and the view moves to
            // the sharing page with the toolbar enabled; otherwise switchAudioView builds the
            // audio layout.
            if (ConfShareUtil.isOtherSharing()) {
                this.inMeetingView.setAudioConfPageVisibility(8);
                this.inMeetingView.setScreenOrientation(4);
                this.inMeetingView.switchViewPage(4);
                result = true;
                this.inMeetingView.setConfToolbarEnable(result);
            } else {
                this.switchAudioView();
            }

            // The conference timer starts in both branches, but only when a view is attached.
            this.startConfTimer();
        }
    }

    /**
     * Refreshes the recording and cloud-live indicators every time. The interpreting tip is set up
     * through processInterpretBar only while simultaneous interpretation is open in the SDK;
     * otherwise it is hidden.
     */
    private void initTipsLayout() {
        if (RedirectProxy.redirect("initTipsLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            this.inMeetingView.setRecordingView();
            this.inMeetingView.setCloudLiveView();
            if (NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
                this.processInterpretBar();
            } else {
                this.inMeetingView.setInterpretingTipVisibility(8);
            }
        }

    }

    /**
     * Hands-up tips go only to the host and cohost, because bHost is true just for ROLE_HOST and
     * ROLE_COHOST. Speaker tips are refreshed for every role, using the SDK's current speaker
     * list.
     */
    private void initBottomTips() {
        if (RedirectProxy.redirect("initBottomTips()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (null == this.inMeetingView) {
            HCLog.error(TAG, " initBottomTips mInMeetingView is null ");
        } else {
            boolean bHost = false;
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
                bHost = true;
            }

            if (bHost) {
                this.setHandsUpBottomTips(NativeSDK.getConfStateApi().getConfHandupInfo());
            }

            this.setSpeakerBottomTips(NativeSDK.getConfStateApi().getSpeakerList());
        }
    }

    /**
     * Disables the toolbar and the share button for every recall status, so they stay locked until
     * some other call enables them again. The start-recall tip is shown only when recallStatus is
     * 0; any other value, for example 1, just disables the controls.
     */
    private void handleRecallNotify(int recallStatus) {
        if (RedirectProxy.redirect("handleRecallNotify(int)", new Object[]{new Integer(recallStatus)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " handleRecallNotify  type: " + recallStatus);
        if (this.inMeetingView != null) {
            this.inMeetingView.setConfToolbarEnable(false);
            this.inMeetingView.updateShareBtn(false, ConfShareUtil.checkShareButtonStatus());
            this.inMeetingView.setShareBtnEnable(false);
        }

        if (this.inMeetingView != null && recallStatus == 0) {
            this.inMeetingView.setBottomTipsParams(Utils.getResContext().getString(R.string.hwmconf_start_recall), 4);
        }

    }

    /**
     * Dispatches on the watch mode: 1 locks watching onto the given user, 0 cancels watching, and
     * any other value is only logged. A null model is logged and ignored.
     */
    private void handleWatch(WatchInfoModel watchInfoModel) {
        if (RedirectProxy.redirect("handleWatch(com.huawei.hwmconf.presentation.model.WatchInfoModel)",
                new Object[]{watchInfoModel}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (watchInfoModel == null) {
            HCLog.error(TAG, " handleWatch watchInfoModel is null ");
        } else {
            int mode = watchInfoModel.getMode();
            int userId = watchInfoModel.getUserId();
            HCLog.info(TAG, " handleWatch mode: " + mode);
            if (mode == 1) {
                this.handleWatchModeLock(userId);
            } else if (mode == 0) {
                this.handleCancelWatch();
            } else {
                HCLog.info(TAG, " handleWatch run else");
            }

        }
    }

    /**
     * Stores the locked user in ConfUIConfig before checking the view, so the lock is recorded
     * even when no view is attached.
     */
    private void handleWatchModeLock(int userId) {
        if (RedirectProxy.redirect("handleWatchModeLock(int)", new Object[]{new Integer(userId)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfUIConfig.getInstance().setWatchLockUserId(userId);
        if (this.inMeetingView != null) {
            this.inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_watch_tip), 2000, 17);
            // If the large-video page is already showing, a high-resolution watch request is sent
            // directly; otherwise the app navigates to that page.
            if (this.inMeetingView.getCurrentFragment() instanceof LargeVideoFragment) {
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                this.jumpToLargeVideoFragment();
            }
        }

    }

    /**
     * Toggles cloud live. The request type comes from isInCloudLive, so true sends CLOUD_LIVE_STOP
     * and false sends CLOUD_LIVE_START.
     */
    private void handleStartLive() {
        if (RedirectProxy.redirect("handleStartLive()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isInCloudLive:" + this.isInCloudLive);
        // The callbacks read isInCloudLive when they run, not when the request was sent, so the
        // toast and the event name follow the field's value at callback time.
        NativeSDK.getConfCtrlApi().operateCloudLive(this.isInCloudLive ? CloudLiveType.CLOUD_LIVE_STOP : CloudLiveType.CLOUD_LIVE_START, new SdkCallbackWrapper(new RemindableSdkCallback<CloudLiveType, SDKERR>() {
            {
                boolean isSupport = RedirectProxy.redirect("ConfHelperImpl$17(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport;
            }

            // On success, shows a live-started or live-stopped toast and records a user-click
            // event whose result is "success".
            @Override
            public void onSuccess(CloudLiveType info) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.CloudLiveType)", new Object[]{info}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(ConfHelperImpl.TAG, "start cloud live success:" + info);
                ConfHelperImpl.this.inMeetingView.showToast(Utils.getResContext().getString(ConfHelperImpl.this.isInCloudLive ? com.huawei.hwmmobileconfui.R.string.hwmconf_live_stopped : com.huawei.hwmmobileconfui.R.string.hwmconf_live_started), 2000, 17);
                try {
                    // JSONObject.put declares JSONException, which is why building the one-key
                    // payload is wrapped in a try.
                    Foundation.getUTHandle().addUTUiUserClick("InMeeting", ConfHelperImpl.this.isInCloudLive ? "ut_event_stop_live" : "ut_event_start_live", (new JSONObject()).put("result", "success"));
                } catch (JSONException e) {
                    HCLog.error(ConfHelperImpl.TAG, "JSONException:" + e);
                }

            }

            // A failure is only logged and recorded as an event with "failed:" plus the error. No
            // toast is shown here; the failure toast comes from onRemind.
            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(ConfHelperImpl.TAG, "start cloud live failed:" + sdkerr);

                try {
                    Foundation.getUTHandle().addUTUiUserClick("InMeeting", ConfHelperImpl.this.isInCloudLive ? "ut_event_stop_live" : "ut_event_start_live", (new JSONObject()).put("result", "failed:" + sdkerr));
                } catch (JSONException e) {
                    HCLog.error(ConfHelperImpl.TAG, "JSONException:" + e);
                }

            }

            // Shows the start-failed or stop-failed toast, picked by the same isInCloudLive flag.
            @Override
            public void onRemind(@NonNull SDKERR sdkerr) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                ConfHelperImpl.this.inMeetingView.showToast(Utils.getResContext().getString(ConfHelperImpl.this.isInCloudLive ? com.huawei.hwmmobileconfui.R.string.hwmconf_live_stop_failed : com.huawei.hwmmobileconfui.R.string.hwmconf_live_start_failed), 2000, 17);
            }
        }));
    }

    /**
     * Acts only when the user is an audience member held in a webinar waiting room. It then
     * unlocks rotation and the toolbar and syncs the hands-up and microphone buttons with SDK
     * state.
     */
    private void initWaitingRoomView() {
        if (RedirectProxy.redirect("initWaitingRoomView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.isInWebinarWaitingRoom()) {
            if (this.inMeetingView != null) {
                this.inMeetingView.setScreenOrientation(4);
                this.inMeetingView.enableOrientationListener(true);
                this.inMeetingView.setConfToolbarEnable(true);
                this.inMeetingView.updateHandsBtn(NativeSDK.getConfStateApi().getSelfHandup());
                // The mic button receives the inverse of the value getMicState returns.
                this.inMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
            }
        }
    }

    /**
     * Sets up the video layout. isWatch defaults to false when no Intent is given, and the role
     * strategy's initView runs before the orientation, conference info and toolbar updates.
     */
    private void handleVideoConf(Intent data, MeetingInfo confInfo) {
        if (RedirectProxy.redirect("handleVideoConf(android.content.Intent,com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{data, confInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView == null) {
            HCLog.error(TAG, " handleVideoConf mInMeetingView is null ");
        } else {
            boolean isWatch = false;
            if (data != null) {
                isWatch = data.getBooleanExtra("isWatch", false);
            }

            ConfRoleStrategyFactory.getStrategy().initView(this.inMeetingView, isWatch);
            this.inMeetingView.setScreenOrientation(4);
            this.inMeetingView.updateConfInfo(confInfo);
            this.inMeetingView.enableOrientationListener(true);
            this.inMeetingView.setConfToolbarEnable(true);
            // The experience-conference video event is posted only when the SDK's base info marks
            // an experience conference and ConfInfoUtil reports the user as its creator.
            ConfBaseInfo confBaseInfo = ChatPermissionSdkWrapper.getInstance().getConfBaseInfo(confInfo.getConfId());
            if (confBaseInfo.getIsExperienceConf() && ConfInfoUtil.isCreator(confBaseInfo)) {
                EventBus.getDefault().post(new ExperienceConfVideoPlayEvent(true));
            }

        }
    }

    /**
     * Asks for the chairman password in a dialog; pressing confirm is handled by
     * onRequestChairmanPwdConfirm.
     */
    private void handleRequestChairman() {
        if (RedirectProxy.redirect("handleRequestChairman()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            this.inMeetingView.showPwdEditDialog(Utils.getResContext().getString(R.string.hwmconf_request_chairman_pwd_title), Utils.getResContext().getString(R.string.hwmconf_request_chairman_pwd_hint), (dialog, button, which) -> {
                this.onRequestChairmanPwdConfirm(dialog, button, which);
            });
        }

    }

    /**
     * Picks feedback for a failed chairman request. A timeout gets a toast, formatted with the
     * request-chairman label. When the conference has no host, any error other than
     * CMS_GUEST_NO_PERMISSION_OPERATION gets either the breakout-room toast or a confirm dialog.
     * Everything else gets the "already has one" toast.
     */
    private void handleRequestChairmanFailed(SDKERR errCode) {
        if (RedirectProxy.redirect("handleRequestChairmanFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{errCode},
                this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            String msg;
            if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                msg = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again), Utils.getResContext().getString(R.string.hwmconf_request_chairman));
                this.inMeetingView.showToast(msg, 2000, 17);
            } else if (errCode != SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION && !NativeSDK.getConfStateApi().getConfHasHost()) {
                if (errCode == SDKERR.CMS_BREAKOUT_CONF_APPLY_CHAIR_FAILED) {
                    this.inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_apply_to_be_host_failed), 2000, 17);
                } else {
                    this.inMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_tip), Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                        this.onRequestChairmanFailedConfirm(dialog, button, which);
                    });
                }
            } else {
                msg = Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_already_has_one);
                this.inMeetingView.showToast(msg, 2000, 17);
            }
        }

    }

    /**
     * True when the user is in the waiting role or is an audience member held in the webinar
     * waiting room. Either condition alone is enough.
     */
    private boolean isInWaitingRoom() {
        RedirectProxy.Result result = RedirectProxy.redirect("isInWaitingRoom()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        HCLog.info(TAG, "isWaitingRoleSelf: " + ConfRoleUtil.isWaitingRoleSelf() + " isInWebinarWaitingRoom: " + this.isInWebinarWaitingRoom());
        return ConfRoleUtil.isWaitingRoleSelf() || this.isInWebinarWaitingRoom();
    }

    /**
     * An audience member is held back when audience joining is not allowed or the conference is
     * paused. For example, joining allowed and not paused gives false, but the same state with
     * paused true gives true; non-audience users always get false.
     */
    private boolean isInWebinarWaitingRoom() {
        RedirectProxy.Result result = RedirectProxy.redirect("isInWebinarWaitingRoom()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean confIsAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean confIsPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        return ConfUIConfig.getInstance().isAudience() && (!confIsAllowAudienceJoin || confIsPaused);
    }

    /**
     * Reacts to a webinar role-switch notification. The order of checks gives priority to the
     * audience-switch end, then the attendee end, then the audience timeout, then the attendee
     * timeout.
     */
    private void handleSwitchRoleNotify(SwitchRoleStatusType switchRoleStatusType) {
        if (RedirectProxy.redirect("handleSwitchRoleNotify(com.huawei.hwmsdk.enums.SwitchRoleStatusType)",
                new Object[]{switchRoleStatusType}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView == null) {
            HCLog.error(TAG, " handleSwitchRoleNotify mInMeetingView is null ");
        } else {
            if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_degrade_attendee_self);
            } else if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_upgrade_panelist_self);
            } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_system_exception_set_attendee_failed);
            } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_system_exception_set_panelist_failed);
            } else {
                this.switchToast = "";
            }

            // A start notification starts the timer and shows the overlay. Any other notification
            // hides the overlay and shows the chosen toast for 3000, but only when no timer is
            // running and a message was chosen.
            this.isSwitchStart = SwitchRoleStatusType.SWITCH_ROLE_START == switchRoleStatusType;
            if (this.isSwitchStart) {
                this.startTimer();
                this.inMeetingView.setSwitchRoleOverlayViewVisibility(0);
            } else if (!this.isStartTimer && !TextUtils.isEmpty(this.switchToast)) {
                this.inMeetingView.setSwitchRoleOverlayViewVisibility(8);
                this.inMeetingView.showToast(this.switchToast, 3000, 17);
            }

            // Both statuses are reset to SWITCH_ROLE_BUTT after each notification, so a later
            // notification cannot pick up the previous END or TIMEOUT and repeat its message.
            ConfUIConfig.getInstance().setSwitchAttendeeStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
            ConfUIConfig.getInstance().setSwitchAudienceStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        }
    }
}
