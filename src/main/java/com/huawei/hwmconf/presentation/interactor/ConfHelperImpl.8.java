/*
 * Drives the meeting screen through an incoming invitation, the join, and leaving. Invitation and
 * join details arrive as Intent extras. They are copied into fields and into the shared
 * ConfUIConfig singleton, and they decide which pages the InMeetingView shows. User actions and
 * point-to-point call events from EventBus become NativeSDK requests to reject, leave or end.
 * Every method and lambda first calls RedirectProxy.redirect and skips its body when the result
 * reports isSupport. incomingConfInitData must run before rejectConf so that confHandle holds the
 * invited conference.
 */
package com.huawei.hwmconf.presentation.interactor;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.cloudlink.permission.R;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.eventbus.LeaveOrEndConfActivelyState;
import com.huawei.hwmconf.presentation.eventbus.P2PConfEvent;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.CloudLiveUtil;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * presentation ConfHelper
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = null;

    /**
     * Screen this helper drives. When it is null, both init methods stop early, and the
     * audience-join dialog is not shown.
     */
    private InMeetingView inMeetingView;

    /**
     * Used by joinConfInitData to build the chat button, audience-join button and chat message
     * layout. It is dereferenced directly, so it must be assigned before that method runs.
     */
    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;

    /**
     * Handle of the invited conference, read from the "confHandle" extra (0 when absent) and
     * passed to the SDK by rejectConf.
     */
    private int confHandle;

    /**
     * Taken from the "is_auto_answer" extra and false when that extra is missing.
     */
    private boolean autoAccept;

    /**
     * Picks the video or audio layout and text. The incoming path filters the "isVideo" extra
     * through InMeetingUtils.isShowVideoConfView, while the join path stores it unchanged.
     */
    private boolean isVideoConf;

    /**
     * Recomputed on every onClickCloudLive. It is true only when the SDK reports
     * CLOUD_LIVE_RUNNING and a non-empty live address is known.
     */
    private boolean isInCloudLive;

    /**
     * Last live room address seen. If meeting info is null on a later click, the previous value is
     * kept.
     */
    private String liveAddress;

    /**
     * Builds the incoming-invitation page. The checks run in a fixed order: view present, SDK
     * still in a conference, an invitation pending, intent present. Each failure after the view
     * check records a func_interrupt_join_conf UT event with its own error code and returns.
     */
    @Override
    public void incomingConfInitData(Intent intent) {
        if (RedirectProxy.redirect("incomingConfInitData(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ChatPermissionSdkWrapper.getInstance().reportUt("ut_index_common_join_conf");
        // 删除之前可能存在的“会议中”通知栏
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), true);
        // Cleared before any check, so a stale waiting flag never survives an early return. Only
        // the P2P branch below sets it again.
        ConfUIConfig.getInstance().setWaitingP2PConf(false);
        if (inMeetingView == null) {
            return;
        }
        // The SDK no longer holds the conference, so the invitation is stale. The screen is closed
        // and the media player stopped before the interrupt is recorded.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingView.justFinish();
            MediaUtil.getInstance().stopPlayer();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NOT_IN_CONF.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NOT_IN_CONF.getErrorDesc());
            return;
        }

        // Neither a conference nor a call invitation is pending in ConfUIConfig, so nothing is
        // shown.
        if (!ConfUIConfig.getInstance().isConfIncoming() && !ConfUIConfig.getInstance().isCallIncoming()) {
            HCLog.error(TAG, "incomingConfInitData no incoming msg now");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_MSG.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_MSG.getErrorDesc());
            return;
        }

        // Checked after the state checks, so those failures are recorded with their own codes even
        // when no intent was passed.
        if (intent == null) {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_INTENT.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_INTENT.getErrorDesc());
            return;
        }

        // The "isVideo" extra defaults to true, so an intent without it is treated as a video
        // invitation before filtering.
        isVideoConf = InMeetingUtils.isShowVideoConfView(
                intent.getBooleanExtra("isVideo", true));

        boolean isP2PConf = intent.getBooleanExtra("is_p2p", false);

        // Stored globally so later code can ask isP2PConf. For example, is_p2p true with a video
        // invitation stores getP2PConfType(true, true).
        ConfUIConfig.getInstance().setP2PConf(Constants.P2PConfType.getP2PConfType(isP2PConf, isVideoConf));
        String subject = intent.getStringExtra("subject");
        confHandle = intent.getIntExtra("confHandle", 0);
        // A missing subject becomes "", so the page setters never receive null.
        if (null == subject) {
            subject = "";
        }
        autoAccept = intent.getBooleanExtra("is_auto_answer", false);
        // The toolbar stays hidden while the invitation page is up; joinConfInitData makes it
        // visible again.
        inMeetingView.setToolbarVisibility(View.GONE);

        int strId = isVideoConf ? com.huawei.hwmmobileconfui.R.string.hwmconf_incoming_video_conf_desc
                : com.huawei.hwmmobileconfui.R.string.hwmconf_incoming_audio_conf_desc;
        String desc = Utils.getResContext().getString(strId);
        ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getConfIncomingInfo();
        // The reject button is hidden only when incoming info exists and its server type is MCU.
        // With no info it is shown.
        boolean isShowRejectBtn = confIncomingInfo == null ? true :
                confIncomingInfo.getConfServerType() != ConfServerType.MCU;
        // P2P invitations get their own page and set the waiting flag. All others use the generic
        // page with the video or audio description text.
        if (isP2PConf) {
            inMeetingView.setP2PConfIncomingPageVisibility(View.VISIBLE);
            inMeetingView.setP2PConfIncomingPage(null, subject, isVideoConf);
            ConfUIConfig.getInstance().setWaitingP2PConf(true);
        } else {
            inMeetingView.setIncomingPageVisibility(View.VISIBLE);
            inMeetingView.setIncomingPage(subject, desc, isVideoConf, false, isShowRejectBtn);
        }

        // The network type check completes asynchronously. Its result is delivered on the main
        // thread to handleNetworkTypeResult along with isP2PConf, and an error is only logged.
        PreMeetingCheck.getInstance().checkNetworkTypeV1(inMeetingView.getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (isWifi) -> handleNetworkTypeResult(isP2PConf, isWifi), (error) -> {
                    if (RedirectProxy.redirect("lambda$incomingConfInitData$12(java.lang.Throwable)", new Object[]{error}, null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, error.toString());
                }
        );
    }

    /**
     * Sets up the in-meeting screen after joining. Without an intent the defaults are an empty
     * subject, video, and camera and mic both on.
     */
    @Override
    public void joinConfInitData(Intent intent) {
        if (RedirectProxy.redirect("joinConfInitData(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingView == null) {
            HCLog.error(TAG, " joinConfInitData mInMeetingView is null ");
            return;
        }
        HCLog.info(TAG, "joinConfInitData");

        String subject = "";
        boolean isVideo = true;
        boolean isOpenCamera = true;
        boolean isOpenMic = true;
        if (intent != null) {
            // getStringExtra can return null here. Only the audio branch reads subject, and it
            // checks with TextUtils.isEmpty first.
            subject = intent.getStringExtra("subject");
            isVideo = intent.getBooleanExtra("isVideo", true);
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
        }
        isVideoConf = isVideo;
        // The mic button receives the inverse of isOpenMic. For example, "isOpenMic" true passes
        // false.
        inMeetingView.updateMicBtn(isOpenMic ? false : true);
        inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        inMeetingView.setConfToolbarEnable(false);

        // Setup order: chat button, audience-join button, waiting room view, then chat message
        // layout. The callback must be non-null.
        confHelperStateNotifyCallback.initChatBtn();
        confHelperStateNotifyCallback.initAudienceJoinBtn();
        initWaitingRoomView();
        confHelperStateNotifyCallback.initChatMessageLayout();

        // Video conferences let the role strategy choose the video layout, and the camera button
        // follows isOpenCamera. Audio conferences set the title when a subject exists, stop
        // orientation tracking and switch to the audio view.
        if (isVideoConf) {
            ConfRoleStrategyFactory.getStrategy().switchVideoView(inMeetingView);
            inMeetingView.updateCameraBtn(isOpenCamera);
        } else {
            if (!TextUtils.isEmpty(subject)) {
                inMeetingView.setAudioConfTitle(subject);
            }
            // 音频会议不需要检测手机方向
            inMeetingView.enableOrientationListener(false);

            switchAudioView();
        }

        // Shown last, only after the layout has been chosen.
        inMeetingView.setToolbarVisibility(View.VISIBLE);
    }

    /**
     * Back exits only when the conference is connected or the user is in the waiting room.
     * Otherwise the press is logged and ignored, and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onBackPressed ");
        if (NativeSDK.getConfStateApi().getConfIsConnected() || isInWaitingRoom()) {
            exit();
        } else {
            HCLog.error(TAG, " onBackPressed conf is not connected ");
        }
    }

    /**
     * Shows a confirm dialog before joining as audience, with wording chosen from two SDK flags.
     */
    @Override
    public void onClickAudienceJoin() {
        if (RedirectProxy.redirect("onClickAudienceJoin()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onClickAudienceJoin ");
        boolean allowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean pause = NativeSDK.getConfStateApi().getConfIsPaused();
        // If the conference is not paused and audience join is allowed, the dialog shows
        // view_or_pause and unable_view_and_chat. In any other case, such as paused, it shows
        // view_or_not and view_after_start.
        String title = (!pause && allowAudienceJoin)
                ? Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_or_pause)
                : Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_or_not);
        String message = (!pause && allowAudienceJoin)
                ? Utils.getResContext().getString(R.string.hwmconf_webinar_unable_view_and_chat)
                : Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_after_start);
        if (inMeetingView != null) {
            inMeetingView.showTitleDialog(title,
                    message,
                    Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, view, which) -> {
                        if (RedirectProxy.redirect("lambda$onClickAudienceJoin$22(android.app.Dialog,android.widget.Button,int)",
                                new Object[]{dialog, view, new Integer(which)}, null,
                                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                            return;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, view, which) -> onConfirmAudienceJoin(dialog, view, which));
        }
    }

    /**
     * Opens the live-address dialog in the current foreground activity with the present live
     * status.
     */
    @Override
    public void onClickCloudLive() {
        if (RedirectProxy.redirect("onClickCloudLive()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        isInCloudLive = NativeSDK.getConfStateApi().getConfCloudLive() == CloudLiveStatus.CLOUD_LIVE_RUNNING;
        ConfBaseInfo meetInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetInfo != null) {
            liveAddress = meetInfo.getLiveRoomAddress();
        }
        HCLog.info(TAG, "liveAddress:" + liveAddress);
        // An empty address forces the status to off even when the SDK reports running, so the
        // dialog never shows a running stream without an address.
        if (TextUtils.isEmpty(liveAddress)) {
            isInCloudLive = false;
        }

        // The switch control goes to onClickLiveSwitch and the copy button to
        // onClickCopyLiveAddress.
        CloudLiveUtil.showLiveAddressDialog(HCActivityManager.getInstance().getCurrentActivity(),
                liveAddress,
                isInCloudLive,
                v -> onClickLiveSwitch(v),
                (dialog, view, which) -> onClickCopyLiveAddress(dialog, view, which)
        );
    }

    /**
     * Toggles the subtitle component, reports the click to UT, sets the in-meeting subtitle state
     * and marks the menu as clicked.
     */
    @Override
    public void onClickSubtitlesMenu() {
        if (RedirectProxy.redirect("onClickSubtitlesMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // 用户点击“字幕”：切换字幕显隐状态。
        inMeetingView.setSubtitleComponentVisibility(SubtitlesManager.getInstance().isShowSubtitles() ? View.GONE
                : View.VISIBLE);
        // The resource entry name of the subtitle button serves as the UT component name.
        String componentName = Utils.getApp().getResources()
                .getResourceEntryName(com.huawei.hwmmobileconfui.R.id.hwmconf_subtitle_btn);
        // isShowSubtitles is read again here, after the visibility change. The UT value and the
        // openSubtitle value follow the flag as it stands at that point.
        SubtitlesManager.getInstance().addUTUiUserClickWithStatus(
                componentName, !SubtitlesManager.getInstance().isShowSubtitles());

        // 没有特殊处理的情况下，切换字幕显隐状态后始终回调会议中字幕开启状态。
        SubtitlesManager.getInstance().openSubtitle(!SubtitlesManager.getInstance().isShowSubtitles());

        // 记录用户手动点击过字幕菜单。
        SubtitlesManager.getInstance().setSubtitlesMenuClicked();
    }

    /**
     * EventBus calls this on the main thread, and only while this object is registered. Hang-up
     * either ends or rejects the call; accept is handed off once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveP2PConfEvent(P2PConfEvent event) {
        if (RedirectProxy.redirect("onReceiveP2PConfEvent(com.huawei.hwmconf.presentation.eventbus.P2PConfEvent)",
                new Object[]{event}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onReceiveP2PConfEvent event : " + event.name());
        // If the conference is already connected, hang-up ends it. Before connection it rejects
        // the invitation.
        if (event == P2PConfEvent.TYPE_HANG_UP) {
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                endConf();
            } else {
                rejectConf();
            }

        } else if (event == P2PConfEvent.TYPE_ACCEPT_AUDIO || event == P2PConfEvent.TYPE_ACCEPT_VIDEO) {
            // The accepting flag is set before the post, so a second accept event that arrives
            // before handling is dropped. The rejectConf callbacks clear the flag for P2P
            // conferences.
            if (ConfUIConfig.getInstance().isAcceptingP2PConf()) {
                HCLog.info(TAG, " onReceiveP2PConfEvent isAcceptingP2PConf ");
                return;
            }
            ConfUIConfig.getInstance().setAcceptingP2PConf(true);
            // Posted to the global handler, so the accept is handled after this event callback
            // returns.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> handleAcceptP2PConf(event));
        }
    }

    @Override
    public void muteSelf(boolean mute) {
        if (RedirectProxy.redirect("muteSelf(boolean)", new Object[]{new Boolean(mute)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        handleMuteSelf(mute);
    }

    /**
     * Subscribes this object, as an IViewDataObserver, to message id 400011 on ConfMsgHandler.
     */
    @Override
    public void registerListenerService() {
        if (RedirectProxy.redirect("registerListenerService()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " registerListenerService " + this);
        ConfMsgHandler.getInstance().registerObserver(400011, this);
    }

    /**
     * Sends the reject for confHandle asynchronously. The screen is closed and the player stopped
     * right away, without waiting for the SDK result.
     */
    @Override
    public void rejectConf() {
        if (RedirectProxy.redirect("rejectConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfMgrApi().rejectConf(confHandle, new SdkCallback<Void>() {
            {
                // Instance initializer: the redirect call runs on construction, and its result is
                // ignored.
                RedirectProxy.redirect("ConfHelperImpl$6(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$6$PatchRedirect);
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.getLogTag(), " rejectConf onSuccess ");
                // Success and failure both clear the accepting flag for P2P conferences, so a
                // later accept event is handled again.
                if (ConfUIConfig.getInstance().isP2PConf()) {
                    ConfUIConfig.getInstance().setAcceptingP2PConf(false);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{error}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.getLogTag(), " rejectConf onFailed retCode: " + error);
                if (ConfUIConfig.getInstance().isP2PConf()) {
                    ConfUIConfig.getInstance().setAcceptingP2PConf(false);
                }
            }
        });
        if (inMeetingView != null) {
            inMeetingView.justFinish();
        }
        MediaUtil.getInstance().stopPlayer();
    }

    /**
     * Asks the SDK to leave. Success and failure run the same cleanup, and failure also records a
     * leave UT with the error value and passes null instead of "" to clearToolInfo.
     */
    @Override
    public void leaveConf() {
        if (RedirectProxy.redirect("leaveConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " leaveConf ");
        NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
            {
                RedirectProxy.redirect("ConfHelperImpl$8(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$8$PatchRedirect);
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.getLogTag(), " leaveConf onSuccess joinConfType: " + ConfRouter.getJoinConfType());
                // Cleanup order: stop the foreground service without the flag used by
                // incomingConfInitData, clear tool info, release conference UI resources, then
                // notify the external handler.
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                ConfHelperImpl.clearToolInfo(ConfHelperImpl.this, 0, "");
                ConfUIConfig.getInstance().clearConfUIResource();
                // The notify handler is optional; both the config and the handler are checked
                // before onLeaveConf(0).
                if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
                    HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onLeaveConf(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{error}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.getLogTag(), " leaveConf on failed retCode: " + error);
                Foundation.getUTHandle().addUTLeaveConf(error.getValue(), false);
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                ConfHelperImpl.clearToolInfo(ConfHelperImpl.this, 0, null);
                ConfUIConfig.getInstance().clearConfUIResource();
                if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
                    HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onLeaveConf(0);
                }
            }
        });
        // Posted as soon as the request is sent, before either callback runs. Subscribers
        // therefore learn of an active leave without waiting for the SDK result.
        EventBus.getDefault().post(new LeaveOrEndConfActivelyState());
    }
}
