/*
 * Runs the in-meeting screen of a conference. It reads live state from the NativeSDK state API and
 * the ConfUIConfig singleton and pushes the results into an InMeetingView. Start-up goes through
 * startConfInitDataAroundBody, which reads the launch Intent, records the P2P and video flags, and
 * picks the video, audio or P2P calling layout. Other helpers show bottom tips for speakers and
 * raised hands, webinar attendee toasts, join-failure and feedback dialogs, and leave menus. A
 * one-shot Timer ends a role switch after two seconds, and a single-thread executor ticks once a
 * second. The shared flags isStartTimer and isSwitchStart gate when a pending role switch may be
 * replayed.
 */
package com.huawei.hwmconf.presentation.interactor;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfoEx;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the view reference and the timer state that the helpers below share; almost every UI
 * change is routed through inMeetingView.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    /**
     * Assigned in the static initializer rather than at declaration, and read by every log call in
     * the class.
     */
    static String TAG;

    static {
        // Runs once at class load, so TAG is set before any instance can log.
        staticBlockProxyForPatch();
    }

    /**
     * Duration passed to the toast shown when a role switch has not completed by the time the
     * timer fires.
     */
    private static final int THREE_SECONDS = 3000;
    /**
     * Used both as the delay before the role-switch TimerTask runs and as the duration of the
     * feedback "send success" toast.
     */
    private static final int TWO_SECONDS = 2000;

    /**
     * Its initChatMessageLayout is the last step of start-up, so it must be non-null by the time
     * start-up gets past its early returns.
     */
    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;
    /**
     * Target of almost all UI updates. Some methods check it for null and return, but
     * switchAudioView, showWhenLeaveConf and the remote-control dialogs use it directly, so
     * callers need it set first.
     */
    private InMeetingView inMeetingView;
    /**
     * Created lazily by startTimer and then reused, so repeated role switches keep scheduling on
     * the same Timer thread.
     */
    private Timer timer;

    /**
     * Recorded from the launch Intent during start-up (after InMeetingUtils has adjusted it).
     */
    private boolean isVideoConf;
    /**
     * Set true just before the role-switch TimerTask is scheduled; while it is true,
     * returnToConfAndHandleRoleChanged does nothing.
     */
    private boolean isStartTimer;

    // 定时器
    private ScheduledExecutorService service;

    /**
     * Together with isStartTimer, blocks returnToConfAndHandleRoleChanged from replaying a role
     * switch that is already under way.
     */
    private boolean isSwitchStart;

    /**
     * Stops the once-a-second conference tick started by startConfTimer.
     */
    private void stopConfTimer() {
        // Every method here begins the same way: when RedirectProxy.redirect reports isSupport,
        // the redirected handler takes the call and the local body is skipped.
        if (RedirectProxy.redirect("stopConfTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The null check lets this be called repeatedly. Shutdown stops new ticks but lets a tick
        // already running finish, and clearing the field makes the next startConfTimer build a
        // fresh executor.
        if (service != null) {
            service.shutdown();
            service = null;
        }
    }

    /**
     * Chooses, from the SDK join status, between the waiting-room layout and the plain audio
     * conference page.
     */
    private void switchAudioView() {
        if (RedirectProxy.redirect("switchAudioView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        // With no status known, it falls back to the audio page and logs an error rather than
        // leaving the screen empty.
        if (joinStatusType == null) {
            inMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            HCLog.error(TAG, " joinStatusType is null.");
            return;
        }
        HCLog.info(TAG, "isInWaitingRoom joinStatusType : " + joinStatusType.getDescription());
        // In the waiting room it refreshes meeting info, shows the attendee-only waiting view on
        // page 0 with the waiting toolbar, and hides the bullet screen and subtitles.
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            inMeetingView.updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            inMeetingView.switchOnlyAttendeeWaitingRoom();
            inMeetingView.refreshPageIndex(0);
            inMeetingView.switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(true);
            inMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            inMeetingView.setSubtitleComponentVisibility(View.GONE);
        } else {
            // Every other status, including guest waiting before the conference, gets the audio
            // page.
            inMeetingView.setAudioConfPageVisibility(View.VISIBLE);
        }
    }

    /**
     * Replays a role switch that was recorded in ConfUIConfig but not yet handled, for example
     * after returning to the conference screen.
     */
    private void returnToConfAndHandleRoleChanged() {
      if (RedirectProxy.redirect("returnToConfAndHandleRoleChanged()", new Object[0], this,
              RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
          return;
      }
      // Skipped while a switch is starting or its timer is pending, so the same switch is not
      // handled twice.
      if (isSwitchStart || isStartTimer) {
          return;
      }
      // SWITCH_ROLE_BUTT marks "nothing pending". The audience status is checked first, so if both
      // statuses are set, only the audience one is handled in this call.
      if (ConfUIConfig.getInstance().getSwitchAudienceStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
          handleSwitchRoleNotify(ConfUIConfig.getInstance().getSwitchAudienceStatus());
      } else if (ConfUIConfig.getInstance().getSwitchAttendeeStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
          handleSwitchRoleNotify(ConfUIConfig.getInstance().getSwitchAttendeeStatus());
      }
    }

    /**
     * Builds the bottom tip for raised hands; type 3 is the value always passed for this tip.
     */
    private void setHandsUpBottomTips(ConfHandupInfo confHandupInfo) {
        if (RedirectProxy.redirect("setHandsUpBottomTips(com.huawei.hwmsdk.model.result.ConfHandupInfo)",
                new Object[]{confHandupInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        String content = "";
        // A null info or a zero count clears the tip with empty text, using the overload without a
        // width.
        if (confHandupInfo == null || confHandupInfo.getHandupCount() == 0) {
            if (inMeetingView != null) {
                inMeetingView.setBottomTipsParams(content, 3);
            }
            return;
        }

        int handsUpCount = confHandupInfo.getHandupCount();
        String speakerName = confHandupInfo.getHandupName();
        HCLog.info(TAG, " setHandsUpBottomTips num: " + handsUpCount + " name: " + StringUtil.formatName(speakerName));
        if (inMeetingView != null) {
            // With a count of 4, the text is the formatted plural string containing 4 and the
            // width is WRAP_CONTENT. With a count of 1, the text is the raiser's name, capped at
            // getMaxWidthOfBottomTips. A negative count leaves the text empty, with the capped
            // width.
            if (handsUpCount > 0) {
                if (handsUpCount > 1) {
                    // Locale.ROOT keeps the number formatting independent of the device locale.
                    content = String.format(Locale.ROOT, Utils.getResContext().getString(R.string.hwmconf_hand_up_tips_two), handsUpCount);
                } else {
                    content = speakerName;
                }
            }
            inMeetingView.setBottomTipsParams(content, 3, handsUpCount > 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : getMaxWidthOfBottomTips());
        }
    }

    /**
     * Shows the first entry of the speaker list as bottom tip type 1; a null or empty list gives
     * empty text.
     */
    private void setSpeakerBottomTips(List<ConfSpeaker> confSpeakers) {
        if (RedirectProxy.redirect("setSpeakerBottomTips(java.util.List)", new Object[]{confSpeakers}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        String speakerName = "";
        if (confSpeakers != null && !confSpeakers.isEmpty()) {
            speakerName = confSpeakers.get(0).getName();
        }

        // While someone else is sharing, the name is blanked, so the tip is cleared instead of
        // shown.
        if (ConfShareUtil.isOtherSharing()) {
            speakerName = "";
        }
        if (inMeetingView != null) {
            inMeetingView.setBottomTipsParams(speakerName, 1, getMaxWidthOfBottomTips());
        }
    }

    /**
     * Tells a webinar attendee whether the audience can currently view the meeting.
     */
    private void showAllowAudienceJoinTip() {
        if (RedirectProxy.redirect("showAllowAudienceJoinTip()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        boolean isWebinarConf = (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR);
        boolean isConfAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPause = NativeSDK.getConfStateApi().getConfIsPaused();
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        // Both the waiting room and waiting before the conference count as waiting, and suppress
        // the toast.
        boolean isInWaitingRoom = joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM
            || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF;
        // Only a webinar attendee who is not waiting gets the toast; hosts, other roles and
        // non-webinar meetings return here.
        if (!isWebinarConf || NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_ATTENDEE
            || isInWaitingRoom) {
            return;
        }
        // A meeting that is paused, or that disallows audience join, shows the "unable to view"
        // text; only a meeting that allows audience join and is not paused shows the "view
        // started" text.
        String showTipText = (!isConfAllowAudienceJoin || isConfPause)
            ? Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_unable_view)
            : Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_start);
        ToastBuilder.getInstance2().setContextReference(Utils.getApp())
                .setText(showTipText).setDuration(5000).show();
    }

    /**
     * Shows the reason a join failed; failedState must be non-null because its result is read
     * directly.
     */
    private void showJoinConfFailedDialog(JoinConfFailedState failedState, String failedInfo) {
        if (RedirectProxy.redirect("showJoinConfFailedDialog(com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState,java.lang.String)",
                new Object[]{failedState, failedInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingView == null) {
            return;
        }
        // This result skips any dialog and leaves the screen at once through goRouteOtherActivity
        // with code 0.
        if (failedState.getResult() == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            goRouteOtherActivity(0, null);
            return;
        }
        String action = ConfRouter.getJoinConfType();
        // The two-button dialog (cancel / go to login) is shown only when all three hold: an
        // anonymous join, an error listed in NEED_SHOW_DIALOG_ERRORS, and an app package name
        // equal to the fixed string. Every other case gets a single-button alert.
        if (ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(action)
            && Constants.NEED_SHOW_DIALOG_ERRORS.contains(failedState.getResult())
            && Utils.getApp().getPackageName().equals("com.huawei.CloudLink")) {
            inMeetingView.showBaseDialog(failedInfo, Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                (dialog, button, which) -> onJoinConfFailedCancelClick(dialog, button, which),
                Utils.getResContext().getString(R.string.hwmconf_goto_login),
                (dialog, button, which) -> onJoinConfFailedLoginClick(dialog, button, which));
        } else {
            inMeetingView.showAlertDialog(failedInfo, Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                false, 3, (dialog, button, which) -> onJoinConfFailedConfirmClick(dialog, button, which));
        }
    }

    /**
     * Offers to send feedback about an error, then leaves the meeting screen whichever button is
     * pressed.
     */
    private void showQuickFeedbackDialog(String feedbackInfo) {
        if (RedirectProxy.redirect("showQuickFeedbackDialog(java.lang.String)", new Object[]{feedbackInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Null or empty text shows nothing and leaves the anonymous error flag untouched.
        if (TextUtils.isEmpty(feedbackInfo)) {
            return;
        }
        // The feedback prompt is appended to the error text, so the dialog shows both.
        feedbackInfo = feedbackInfo + Utils.getResContext().getString(R.string.hwmconf_app_feedback_message_tips);
        HCLog.info(TAG, " showQuickFeedbackDialog err " + feedbackInfo);

        // The anonymous error flag is raised before the dialog is shown and lowered by both
        // buttons before routing away with code -1.
        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(true);
        if (inMeetingView != null) {
            inMeetingView.showBaseDialog(
                    feedbackInfo,
                    Utils.getResContext().getString(R.string.hwmconf_app_cancel),
                    (dialog, button, which) -> {
                        HCLog.info(TAG, " handleDisconnectTips: onResult cancel ");
                        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(false);
                        goRouteOtherActivity(-1, null);
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, which) -> {
                        HCLog.info(TAG, " handleDisconnectTips: onResult confirm. ");
                        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(false);
                        ToastBuilder.getInstance2().setContextReference(Utils.getApp()).setText(
                                Utils.getResContext().getString(R.string.hwmconf_app_send_success)).setDuration(TWO_SECONDS).show();
                        goRouteOtherActivity(-1, null);
                    }
            );
        }
    }

    /**
     * Builds the leave menu popup and picks its title from the join status and the role.
     */
    private void showWhenLeaveConf() {
        if (RedirectProxy.redirect("showWhenLeaveConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        String title = Utils.getResContext().getString(R.string.hwmconf_pop_title_leave_conf_other);
        // Host is checked after this, so a host waiting before the conference still gets the
        // leave-or-end title.
        if (NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF) {
            title = Utils.getResContext().getString(R.string.hwmconf_joinbeforehost_comfirm_leave_waiting);
        }
        // Starts empty and is handed, together with the built menu list, to buildPopWindowItem
        // before being shown.
        ArrayList leaveConfItems = new ArrayList<>();
        List<IConfMenu> buildLeaveItems = ConfUI.getConfLeaveConfPopwindowHandle().buildLeaveConfPopwindow();
        boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (isHost) {
            title = Utils.getResContext().getString(R.string.hwmconf_lang_native_leave_or_end_conf);
        }
        buildPopWindowItem(leaveConfItems, buildLeaveItems);
        inMeetingView.showLeavePopupWindow(leaveConfItems, title, false, (popWindowItem, position)
                -> onLeaveConfItemClick(popWindowItem, position));
    }

    /**
     * Leave dialog for remote-control use: a host gets leave and end actions, anyone else gets
     * cancel and confirm. Both variants can be dismissed by touching outside.
     */
    private void showWhenLeaveConfRemoteControl() {
        if ((RedirectProxy.redirect("showWhenLeaveConfRemoteControl()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport)) {
            return;
        }
        boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (isHost) {
            final String title = Utils.getResContext().getString(R.string.hwmconf_lang_native_leave_or_end_conf);
            new BaseDialogBuilder(inMeetingView.getActivity())
                    .setTitle(title)
                    .setTitleSize(14)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_pop_item_leave_conf),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> onRemoteControlLeaveClick(dialog, button, which))
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_pop_item_end_conf),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> onRemoteControlEndClick(dialog, button, which))
                    .show();
        } else {
            final String title = Utils.getResContext().getString(R.string.hwmconf_pop_title_leave_conf_other);
            new BaseDialogBuilder(inMeetingView.getActivity())
                    .setTitle(title)
                    .setTitleSize(14)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_mine_cancel),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> {
                                // The cancel action only dismisses the dialog; it has its own
                                // redirect check like the named methods.
                                if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$3(android.app.Dialog,android.widget.Button,int)",
                                        new Object[]{dialog, button, new Integer(which)}, null,
                                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                                    return;
                                }
                                dialog.dismiss();
                            })
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> onRemoteControlConfirmLeaveClick(dialog, button, which))
                    .show();
        }
    }

    // Body of startConfInitData(Intent), run around by the aspect
    static final void startConfInitDataAroundBody(ConfHelperImpl impl, Intent intent, JoinPoint point) {
        // Runs the start-up steps described in the overview; each early return below leaves the
        // view untouched.
        if (RedirectProxy.redirect("startConfInitData_aroundBody4(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,android.content.Intent,org.aspectj.lang.JoinPoint)",
                new Object[]{impl, intent, point}, null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Cleared before any return, so the waiting-P2P flag is false on every path except the P2P
        // branch, which sets it again.
        ConfUIConfig.getInstance().setWaitingP2PConf(false);
        if (impl.inMeetingView == null) {
            return;
        }
        // With no conference in progress, the screen is left with code -1 instead of drawing an
        // empty meeting.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            impl.goRouteOtherActivity(-1, null);
            HCLog.info(TAG, "leave InMeetingActivity for no conf exist");
            return;
        }
        boolean isVideo;
        boolean isOpenCamera;
        boolean isOpenMic;
        String subject;
        boolean isP2PConf;
        String calleeName;
        String calleeNumber;
        String calleeAccountId;
        // An Intent that lacks the keys still yields true for the booleans and null for the
        // strings. Without any Intent, the defaults are video with camera and mic on, not P2P, and
        // empty strings.
        if (intent != null) {
            isVideo = InMeetingUtils.isShowVideoConfView(intent.getBooleanExtra("isVideo", true));
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
            subject = intent.getStringExtra("subject");
            isP2PConf = ConfRouter.ACTION_START_P2P_CONF.equals(intent.getAction());
            calleeName = intent.getStringExtra("callee_name");
            calleeNumber = intent.getStringExtra("callee_number");
            calleeAccountId = intent.getStringExtra("callee_account_id");
        } else {
            calleeAccountId = "";
            subject = "";
            calleeName = "";
            calleeNumber = "";
            isP2PConf = false;
            isVideo = true;
            isOpenCamera = true;
            isOpenMic = true;
        }
        impl.isVideoConf = isVideo;
        // The P2P type is derived from both flags, so a P2P audio call and a P2P video call are
        // stored as different types.
        ConfUIConfig.getInstance().setP2PConf(Constants.P2PConfType.getP2PConfType(isP2PConf, isVideo));
        // The toolbar stays disabled here; nothing in this method enables it again.
        impl.inMeetingView.setConfToolbarEnable(false);
        // updateMicBtn is given the negation of isOpenMic.
        impl.inMeetingView.updateMicBtn(!isOpenMic);
        impl.inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        if (isVideo) {
            ConfRoleStrategyFactory.getStrategy().switchVideoView(impl.inMeetingView);
            impl.inMeetingView.updateCameraBtn(isOpenCamera);
        } else {
            // Only the Intent path can produce a null subject, hence this check before the audio
            // title is set.
            if (subject != null) {
                impl.inMeetingView.setAudioConfTitle(subject);
            }
            impl.inMeetingView.enableOrientationListener(false);
            impl.inMeetingView.setSpeakerBtnVisibility(0, 8);
        }
        // For a P2P call, the callee's name, number and account id are stored in ConfUIConfig and
        // the calling page replaces the toolbar. The screen is brought to the front over the lock
        // screen, and an avatar lookup is started.
        if (isP2PConf) {
            ConfUIConfig.getInstance().setWaitingP2PConf(true);
            CalleeInfoEx calleeInfo = new CalleeInfoEx(calleeName);
            calleeInfo.setNumber(calleeNumber);
            calleeInfo.setAccountId(calleeAccountId);
            ConfUIConfig.getInstance().setCalleeInfoOfP2PConf(calleeInfo);
            impl.inMeetingView.setP2PConfPage(null, calleeName, isVideo);
            impl.inMeetingView.setToolbarVisibility(View.GONE, false);
            impl.inMeetingView.setP2PConfPageVisibility(View.VISIBLE);
            LayoutUtil.setFrontToLock(Utils.getApp(), impl.inMeetingView.getActivity());
            impl.queryP2pConfCalleeAvatar(calleeAccountId, calleeNumber);
        } else {
            impl.inMeetingView.setToolbarVisibility(View.VISIBLE);
        }
        // Runs last, after the layout choice above, so the chat layout is set up on the final
        // page.
        impl.confHelperStateNotifyCallback.initChatMessageLayout();
    }

    /**
     * Schedules the one-shot check that ends a role switch TWO_SECONDS (2000 ms) from now.
     */
    private void startTimer() {
        if (RedirectProxy.redirect("startTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Cancelling first leaves at most one pending role-switch task; with no view, the cancel
        // still happens and the flag stays as it was.
        cancelTimer();
        if (inMeetingView == null) {
            return;
        }
        // Set before scheduling, so a returnToConfAndHandleRoleChanged call in the next two
        // seconds is ignored.
        isStartTimer = true;
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            {
                // The redirect result is not checked here; the call is made only when the task
                // object is constructed.
                RedirectProxy.redirect("ConfHelperImpl$18(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$18$PatchRedirect);
            }

            @Override
            public void run() {
                // Runs on the Timer's own thread, not the main thread.
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$18$PatchRedirect).isSupport) {
                    return;
                }
                // If the switch is still incomplete after two seconds, the overlay is hidden and
                // the switch tip is shown for THREE_SECONDS with gravity 17.
                if (!ConfHelperImpl.isSwitchRoleCompleted(ConfHelperImpl.this) && inMeetingView != null) {
                    inMeetingView.setSwitchRoleOverlayViewVisibility(View.GONE);
                    inMeetingView.showToast(ConfHelperImpl.getSwitchRoleTips(ConfHelperImpl.this), THREE_SECONDS, 17);
                }
                // Called whether or not the switch completed, so the timer state is always closed
                // out after the task runs.
                ConfHelperImpl.finishSwitchRoleTimer(ConfHelperImpl.this);
            }
        }, TWO_SECONDS);
    }

    // Initializes the static fields of the class
    private static void staticBlockProxyForPatch() {
        // The join-point parts are initialised before TAG is assigned.
        initJoinPointStaticParts();
        TAG = ConfHelperImpl.class.getSimpleName();
    }

    /**
     * Starts the once-a-second conference tick on a single pooled thread.
     */
    private void startConfTimer() {
        if (RedirectProxy.redirect("startConfTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The executor is reused until stopConfTimer clears it.
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        // The first tick runs at once, then one runs every 1000 ms. For example, within 3.5 s
        // ticks run at 0, 1000, 2000 and 3000 ms, all off the main thread.
        service.scheduleAtFixedRate(() -> onConfTimerTick(), 0, 1000, TimeUnit.MILLISECONDS);
    }

}
