/*
 * Drives the in-meeting screen for a conference: it reacts to leave, end and join-failure choices,
 * refreshes the call-duration text, shows the interpretation tip and the callee avatar of a
 * point-to-point call, and rebuilds the whole view when the user returns to the meeting. Nearly
 * every method first calls RedirectProxy.redirect with its own signature, and when the result's
 * isSupport is true it returns at once (or returns result.result) without running its body. State
 * is read live from NativeSDK state APIs and the ConfUIConfig and ConfUIState singletons rather
 * than cached here. inMeetingView, confHelperStrategy and confHelperStateNotifyCallback must be
 * set before the handlers and doReturnConfInitData run, since several paths dereference them
 * without a null check.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.eventbus.LeaveConfAndLogoutEvent;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfoEx;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements ConfHelper and IViewDataObserver; the shown members hold per-meeting UI state and the
 * click, timer and init-data handlers that act on the in-meeting view.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = null;
    /**
     * Decides which leave options to show; leaveOrEndConf hands it the view and this helper so the
     * chosen item comes back to onLeaveConfItemClick.
     */
    private ConfHelperStrategy confHelperStrategy;

    /**
     * 是否为可视会议
     */
    private boolean isVideoConf;
    /**
     * Target of every UI update; leaveOrEndConf, the timer tick and doReturnConfInitData check it
     * for null first, while processInterpretBar and the dialog handlers use it directly.
     */
    private InMeetingView inMeetingView;
    /**
     * Builds the camera, share, chat, audience-join and chat-message controls during
     * doReturnConfInitData; it must be non-null by then.
     */
    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;
    /**
     * Counter and timestamp for web-socket auth-failure prompts; recycle sets both back to zero.
     */
    private int showWebSocketAuthFailNumbers;
    private long showWebSocketAuthFailLastTime;

    /**
     * The "leave" and "exit" buttons of the join-failure dialog both run doLeaveConf with the
     * dialog, so they behave the same.
     */
    private void onJoinConfFailedLeaveClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showJoinConfFailedDialog$24(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        doLeaveConf(dialog);
    }

    /**
     * Sends the user to the login activity; this handler itself does not leave the meeting or
     * dismiss the dialog.
     */
    private void onJoinConfFailedLoginClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showJoinConfFailedDialog$25(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        inMeetingView.goRouteLoginActivity();
    }

    private void onJoinConfFailedExitClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showJoinConfFailedDialog$26(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        doLeaveConf(dialog);
    }

    /**
     * Dispatches a chosen leave-menu item by its resource id; ids matching no branch do nothing,
     * and each branch reports a UT click event named after the action.
     */
    private void onLeaveConfItemClick(PopWindowItem item, int position) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConf$5(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                new Object[]{item, new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (item.getId() == R.id.hwmconf_ctrl_leave_conf) {
            // A guest still waiting before the meeting starts is reported as
            // "guest_leave_waiting_confirm" so that case is counted apart from an ordinary
            // "leave_meeting".
            String clickEvent = NativeSDK.getConfStateApi().getJoinStatus()
                    == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF ? "guest_leave_waiting_confirm"
                    : "leave_meeting";
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", clickEvent, null);
            leaveConf();
        } else if (item.getId() == R.id.hwmconf_ctrl_trans_chair_and_leave_conf) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "transfer_and_leave_meeting", null);
            goRouterTransferChairParticipant();
        } else if (item.getId() == R.id.hwmconf_ctrl_end_conf) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "end_meeting", null);
            endConf();
        } else if (item.getId() == R.id.hwmconf_ctrl_back_to_main_conf) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "back_to_main_meeting", null);
            backToMainConf();
        } else if (item.getId() == R.id.hwmconf_ctrl_leave_conf_and_logout) {
            // Leaving is started first, then a new LeaveConfAndLogoutEvent is passed to the
            // default EventBus, and only afterwards is the click recorded.
            leaveConf();
            EventBus.getDefault().postSticky(new LeaveConfAndLogoutEvent());
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "inmeeting_leave_and_logout", null);
        }
    }

    /**
     * The leave and confirm handlers of the remote-control dialog both leave, while the end
     * handler ends the meeting; every one dismisses the dialog after the action.
     */
    private void onRemoteControlLeaveClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$1(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        leaveConf();
        dialog.dismiss();
    }

    private void onRemoteControlEndClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$2(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        endConf();
        dialog.dismiss();
    }

    private void onRemoteControlLeaveConfirmClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$4(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        leaveConf();
        dialog.dismiss();
    }

    /**
     * Called per timer tick; the duration update is posted to the ConfMsgHandler global handler
     * instead of running on the caller's thread.
     */
    private void onConfTimerTick() {
        if (RedirectProxy.redirect("lambda$startConfTimer$6()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfMsgHandler.getInstance().getGlobalHandler().post(new Runnable() {
            {
                RedirectProxy.redirect("ConfHelperImpl$5(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$5$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$5$PatchRedirect).isSupport) {
                    return;
                }
                ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                // With no meeting info the call is treated as video, which may make
                // showVideoConfView true and then skip the text update.
                boolean isVideo = confBaseInfo == null || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
                boolean showVideoConfView = InMeetingUtils.isShowVideoConfView(isVideo);
                // The audio/encrypted duration text is only written when the video conference view
                // is hidden and a start time has been recorded; a start time of 0 means no time is
                // shown yet.
                if (inMeetingView != null && !showVideoConfView && ConfUIConfig.getInstance().getStartTime() != 0) {
                    // 已入会时长，单位为秒
                    long duration = (System.currentTimeMillis() - ConfUIConfig.getInstance().getStartTime()) / 1000;
                    // Encrypted calls get the "encrypted VoIP connected" prefix through
                    // setEncryptConfDesc; all other calls get the "in meeting" prefix through
                    // setAudioConfDesc.
                    if (ConfUIConfig.getInstance().isEncryptCall()) {
                        inMeetingView.setEncryptConfDesc(Utils.getResContext().getString(R.string.hwmconf_encryptvoip_connected)
                                + " " + BaseDateUtil.formatTimeFString(duration));
                    } else {
                        inMeetingView.setAudioConfDesc(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_is_on_meeting)
                                + " " + BaseDateUtil.formatTimeFString(duration));
                    }
                }
            }
        });
    }

    /**
     * Ends the meeting once the call becomes reachable, but only while the SDK still reports being
     * in a conference, so a late event after leaving does nothing.
     */
    private void onCallReachable() {
        if (RedirectProxy.redirect("lambda$subscribeCallReachableEvent$31()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            endConf();
        }
    }

    /**
     * The mode argument is not read; this only shows the strategy's leave options, and without a
     * view it logs an error and shows nothing.
     */
    private void leaveOrEndConf(LeaveConfMode mode) {
        if (RedirectProxy.redirect("leaveOrEndConf(com.huawei.hwmsdk.enums.LeaveConfMode)", new Object[]{mode}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingView == null) {
            HCLog.error(TAG, " leaveOrEndConf mInMeetingView is null ");
            return;
        }
        confHelperStrategy.showWhenLeaveConf(inMeetingView, this);
    }

    /**
     * Returns true only for the four end reasons listed below (stream loss from network break,
     * conference-control timeout and the two media-server rejoin failures); every other reason,
     * including null, gives false.
     */
    private boolean needShowConfEndConfirmDialog(SDKERR confEndReason) {
        RedirectProxy.Result result = RedirectProxy.redirect("needShowConfEndConfirmDialog(com.huawei.hwmsdk.enums.SDKERR)",
                new Object[]{confEndReason}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return confEndReason == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK
                || confEndReason == SDKERR.SDK_CONFCTRL_TIMEOUT
                || confEndReason == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL
                || confEndReason == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED;
    }

    /**
     * Shows the interpretation tip only when the user listens to a channel other than the
     * original; with no interpreter info the original channel is assumed and the tip is hidden.
     */
    private void processInterpretBar() {
        if (RedirectProxy.redirect("processInterpretBar()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }

        ConfSupportLanguageType archLanguage = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        if (interpreterInfo != null) {
            archLanguage = interpreterInfo.getListenChannel();
        }
        HCLog.info(TAG, "self listen channel: " + archLanguage);
        final boolean isShowInterpreterBar = archLanguage != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        if (isShowInterpreterBar) {
            LanguageModel language = LanguageManager.findLanguageByCode(archLanguage);
            // If the channel's code matches no known language, visibility is left unchanged rather
            // than hidden.
            if (language != null) {
                // 收听语言标识非内置语言
                String label = language.isCustom() ? language.getAbbreviation() : null;
                inMeetingView.setInterpretingTip(label, language.getInMeetingImageId());
                inMeetingView.setInterpretingTipVisibility(View.VISIBLE);
            }
        } else {
            inMeetingView.setInterpretingTipVisibility(View.GONE);
        }
    }

    /**
     * Looks up the callee avatar on the sub-thread scheduler and delivers it on the Android main
     * thread to updateP2pConfCalleeAvatar; a failure is only logged, so the page keeps whatever
     * avatar it already shows.
     */
    private void queryP2pConfCalleeAvatar(String accountId, String number) {
        if (RedirectProxy.redirect("queryP2pConfCalleeAvatar(java.lang.String,java.lang.String)", new Object[]{accountId, number},
                this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                RedirectProxy.Result result = RedirectProxy.redirect("lambda$queryP2pConfCalleeAvatar$33(java.lang.String,java.lang.String)",
                        new Object[]{accountId, number}, null,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
                if (result.isSupport) {
                    return (Bitmap) result.result;
                }
                return ConfUI.getQueryContactInfoStrategy().queryContactAvatar(accountId, "", number);
            }
        })
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> updateP2pConfCalleeAvatar(bitmap), throwable -> {
                    if (RedirectProxy.redirect("lambda$queryP2pConfCalleeAvatar$35(java.lang.Throwable)", new Object[]{throwable}, null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, " queryP2pConfCalleeAvatar error : " + throwable);
                });
    }

    /**
     * 通过账号、VMR或一键入会及匿名入会时需要提示是否允许观众入会
     */
    private static boolean needShowAllowAudienceJoinTip(Intent intent) {
        // The intent must be non-null because its action is read; the tip applies only to joins by
        // VMR, by ID, one-key join and anonymous join, and any other or null action returns false.
        RedirectProxy.Result result = RedirectProxy.redirect("needShowAllowAudienceJoinTip(android.content.Intent)",
                new Object[]{intent}, null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return ConfRouter.ACTION_JOIN_BY_VMR.equals(intent.getAction()) || ConfRouter.ACTION_JOIN_BY_ID.equals(intent.getAction())
                || ConfRouter.ACTION_JOIN_CONF_ONE_KEY.equals(intent.getAction())
                || ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(intent.getAction());
    }

    private void recycle() {
        if (RedirectProxy.redirect("recycle()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Both auth-failure counters go back to zero, so counting restarts from nothing for the
        // next meeting.
        showWebSocketAuthFailNumbers = 0;
        showWebSocketAuthFailLastTime = 0;
    }

    /**
     * Clears the waiting-for-point-to-point flag once the conference is connected and has more
     * than one attendee, e.g. 1 video plus 1 audio attendee gives a count of 2 and resets it,
     * while a lone attendee keeps waiting.
     */
    private static void refreshWaitingP2PConfState() {
        if (RedirectProxy.redirect("refreshWaitingP2PConfState()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (ConfUIConfig.getInstance().isWaitingP2PConf()) {
            AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            int attendeeCount = attendeeSizeInfo.getVideoAttendeeSize() + attendeeSizeInfo.getAudioAttendeeSize();
            if (NativeSDK.getConfStateApi().getConfIsConnected() && attendeeCount > 1) {
                HCLog.info(TAG, " recreate meeting activity and reset waiting p2p conf state ");
                ConfUIConfig.getInstance().setWaitingP2PConf(false);
            }
        }
    }

    /**
     * Rebuilds the in-meeting view from live SDK state for the given helper; it does nothing if
     * that helper has no view, and the intent is later checked for the audience-join tip.
     */
    final static void doReturnConfInitData(ConfHelperImpl confHelperImpl, Intent intent, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("returnConfInitData_aroundBody2(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,android.content.Intent,org.aspectj.lang.JoinPoint)",
                new Object[]{confHelperImpl, intent, joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " returnConfInitData ");

        if (confHelperImpl.inMeetingView == null) return;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        confHelperImpl.inMeetingView.updateConfInfo(meetingInfo);
        // Video and other meetings take separate paths, each given the same meeting info that was
        // just pushed into the view.
        if (confHelperImpl.isVideoConf()) {
            confHelperImpl.handleVideoConf(intent, meetingInfo);
        } else {
            confHelperImpl.handleOtherConf(meetingInfo);
        }
        // Bottom tips and the tips layout are only built outside the waiting room.
        if (!confHelperImpl.isInWaitingRoom()) {
            confHelperImpl.initBottomTips();
            confHelperImpl.initTipsLayout();
        }

        // The waiting-P2P flag is refreshed before it is read, so a call that has already
        // connected shows the toolbar and not the P2P waiting page.
        refreshWaitingP2PConfState();
        boolean isWaitingP2PConf = ConfUIConfig.getInstance().isWaitingP2PConf();
        confHelperImpl.inMeetingView.setToolbarVisibility(isWaitingP2PConf ? View.GONE : View.VISIBLE);

        // 初始化麦克风按钮
        confHelperImpl.inMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        AudioRouteType route = NativeSDK.getDeviceMgrApi().getAudioRoute();
        confHelperImpl.inMeetingView.updateSpeakerBtn(route);
        // 初始化退出按钮
        confHelperImpl.initExitBtn();
        // 初始化扬声器状态
        confHelperImpl.initSpeakerBtn();
        // 初始化摄像头按钮
        confHelperImpl.confHelperStateNotifyCallback.initCameraBtn();
        // 初始化共享按钮
        confHelperImpl.confHelperStateNotifyCallback.initShareBtn();
        // 初始化聊天按钮
        confHelperImpl.confHelperStateNotifyCallback.initChatBtn();
        // 初始化观众加入按钮
        confHelperImpl.confHelperStateNotifyCallback.initAudienceJoinBtn();

        // 初始化等候室相关控件
        confHelperImpl.initWaitingRoomView();

        confHelperImpl.confHelperStateNotifyCallback.initChatMessageLayout();

        confHelperImpl.inMeetingView.updateHandsBtn(NativeSDK.getConfStateApi().getSelfHandup());
        // 字幕组件
        boolean shouldShowSubtitles = SubtitlesManager.getInstance().isShowSubtitles()
                && ConfUiStrategyFactory.getCurrentConfUiMode() == ConfUiMode.MODE_MAIN_CONF;
        confHelperImpl.inMeetingView.setSubtitleComponentVisibility(shouldShowSubtitles ? View.VISIBLE : View.GONE);

        if (needShowAllowAudienceJoinTip(intent)) {
            confHelperImpl.showAllowAudienceJoinTip();
        }

        // Role changes are handled after all controls are built, and the howling-mute dialog is
        // shown only if that state is on and its dialog has not been shown yet.
        confHelperImpl.returnToConfAndHandleRoleChanged();
        if (ConfUIState.getInstance().isOnHowlingMuteState() && !ConfUIState.getInstance().isHasShownHowlingTipDialog()) {
            DeviceHelperImpl.showHowlingMuteDialog(confHelperImpl.inMeetingView);
        }

        // The P2P waiting page needs both the flag and meeting info; with no callee info the
        // nickname is empty and no avatar query runs, otherwise the page starts with a null avatar
        // that the asynchronous query fills in.
        if (isWaitingP2PConf && meetingInfo != null) {
            HCLog.info(TAG, " return p2p conf ");
            CalleeInfoEx calleeInfo = ConfUIConfig.getInstance().getCalleeInfoOfP2PConf();
            confHelperImpl.inMeetingView.setP2PConfPageVisibility(View.VISIBLE);
            confHelperImpl.inMeetingView.setP2PConfPage(null,  (calleeInfo == null ? "" : calleeInfo.getNickName()),
                    ConfUIConfig.getInstance().getP2PConfType() == Constants.P2PConfType.VIDEO_P2P_CONF);
            if (calleeInfo != null) {
                confHelperImpl.queryP2pConfCalleeAvatar(calleeInfo.getAccountId(), calleeInfo.getNumber());
            }
        } else {
            confHelperImpl.inMeetingView.setP2PConfPageVisibility(View.GONE);
        }

        // The encrypted-call view is refreshed last, after the P2P page has been shown or hidden.
        confHelperImpl.updateEncryptCallView();
    }

}
