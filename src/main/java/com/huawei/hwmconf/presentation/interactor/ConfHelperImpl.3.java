/*
 * Reacts to in-meeting events by driving the native conference SDK and refreshing the
 * InMeetingView. It toggles audience viewing or webinar pause, mutes or unmutes the microphone
 * under role rules, auto-accepts calls, cancels a locked watch, rebuilds toolbar and page layout
 * once a conference connects, and restores the video view after returning from background. All
 * handlers share instance state: the view reference, which most of them check for null; the cached
 * autoAccept flag; the isVideoConf layout flag compared on connect; and isNeedRestoreView, which
 * the background handler sets and the foreground handler consumes. SDK problems are reported
 * through UT interrupt records, log lines or toasts rather than exceptions.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.common.ui.popup.toast.ToastBuilderFactory;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ConfHelperImpl implements ConfHelper, IViewDataObserver {

    static final String TAG = null;

    /**
     * The view every handler updates; it may be null, so handlers check it first, and
     * handleMuteSelf records a UT interrupt and returns when it is missing.
     */
    private InMeetingView inMeetingView;

    /**
     * When true, handleAutoAccept skips the private-config query and posts the accept straight to
     * the global message handler.
     */
    private boolean autoAccept;

    /**
     * Layout mode the view was last built for; handleConfConnected reloads the toolbar and speaker
     * button only when this differs from the freshly computed video-view decision or a transfer
     * into the conference happened.
     */
    private boolean isVideoConf;

    /**
     * Set only when the app goes to background while nothing is shared and floating-window
     * permission is granted; cleared after the foreground restore, so the view is rebuilt once per
     * background trip.
     */
    private boolean isNeedRestoreView;

    /**
     * Supplies camera, share and chat initialisation on connect; handleConfConnected calls it
     * without a null check, so it must be set before that handler runs.
     */
    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;

    private void goRouteOtherActivity(int confLeaveReasonInfoType, String confId) {
        // The difference handle is optional; when it is absent, ending or leaving the conference
        // causes no route change here.
        if (ConfUI.getConfDifferenceHandle() != null) {
            ConfUI.getConfDifferenceHandle().goRouteAfterConfEndedOrLeaveConf(inMeetingView, confLeaveReasonInfoType, confId);
        }
    }

    @TimeConsume(limit = 200)
    private void goRouterTransferChairParticipant() {
        HCLog.info(TAG, "goRouter TransferChairParticipant");
        Router.openUrl("cloudlink://hwmeeting/conf?action=transferchairparticipant");
    }

    /**
     * 处理匿名入会的通知事件
     */
    private void handleAnonymousJoinConfLogoutNotify() {
        HCLog.info(TAG, " handleAnonymousJoinConfLogoutNotify ");
    }
    /**
     * 处理观众直播进入按钮事件
     */
    private void handleAudienceJoinBtnClicked() {
        HCLog.info(TAG, " handleAudienceJoinBtnClicked ");
        // Both flags are read once before the SDK call, so the toast text inside the callbacks
        // reflects the state at click time.
        boolean confIsAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        // If audience viewing is off, a click only turns it on; once it is on, each click toggles
        // pause instead.
        if (!confIsAllowAudienceJoin) {
            NativeSDK.getConfCtrlApi().allowAudienceJoin(true,
                    new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                        @Override
                        public void onRemind(@NonNull SDKERR sdkerr) {
                            // Only onRemind gives feedback: a control timeout shows a centred
                            // two-second toast made by inserting the operation name into the retry
                            // template, and an HTTP 429 shows the shared rate-limit error. The
                            // success and failure callbacks do nothing.
                            if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                                String toastTip = String.format(
                                        Utils.getResContext().getString(R.string.hwmconf_webinar_operation_time_out_try_again),
                                        Utils.getResContext().getString(R.string.hwmconf_webinar_enable_attendee_view));
                                if (inMeetingView != null) {
                                    inMeetingView.showToast(toastTip, 2000, Gravity.CENTER);
                                }
                            } else if (ServerException.isHttpError429(sdkerr)) {
                                ToastBuilderFactory.getInstance().showError429();
                            }
                        }
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                        }
                        @Override
                        public void onFailed(SDKERR sdkerr) {
                        }
                    }));
        } else {
            // Passing the negated pause flag flips the state: a paused conference is resumed and a
            // running one is paused.
            NativeSDK.getConfCtrlApi().pauseConf(!isConfPaused,
                    new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                        @Override
                        public void onRemind(@NonNull SDKERR sdkerr) {
                            if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                                String toastTip = String.format(
                                        Utils.getResContext().getString(R.string.hwmconf_webinar_operation_time_out_try_again),
                                        Utils.getResContext().getString(isConfPaused ?
                                                R.string.hwmconf_webinar_enable_attendee_view :
                                                R.string.hwmconf_webinar_disable_attendee_view));
                                if (inMeetingView != null) {
                                    inMeetingView.showToast(toastTip, 2000, Gravity.CENTER);
                                }
                            } else if (ServerException.isHttpError429(sdkerr)) {
                                ToastBuilderFactory.getInstance().showError429();
                            }
                        }
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                        }
                        @Override
                        public void onFailed(SDKERR sdkerr) {
                        }
                    }));
        }
    }

    /**
     * 静音操作
     */
    private void handleMuteSelf(boolean mute) {
        if (inMeetingView == null) {
            HCLog.error(TAG, " handleMuteSelf mInMeetingView is null ");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_INMEETING_VIEW_INVALID.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_INMEETING_VIEW_INVALID.getErrorDesc());
            return;
        }
        // 关麦时，不需要判断权限信息，直接进行SDK调用
        if (mute) {
            SDKERR rc = NativeSDK.getDeviceMgrApi().muteMicrophone(true);
            // The button changes only on SDK success, so a failed mute leaves the mic button
            // showing its previous state.
            if (rc == SDKERR.SDKERR_SUCCESS) {
                inMeetingView.updateMicBtn(true);
            } else {
                Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorCode(),
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorDesc());
                HCLog.error(TAG, "muteMicrophone fail" + ", error code: " + rc.getValue()
                        + " error message: " + rc.getDescription());
            }
            return;
        }

        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Host and co-host may always unmute; other roles only when the conference allows
        // self-unmute.
        boolean isHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        boolean isAllowUnMute = isHost || NativeSDK.getConfStateApi().getConfIsAllowUnmute();
        if (!isAllowUnMute) {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_NOT_ALLOW_SELF.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_NOT_ALLOW_SELF.getErrorDesc());
            // When unmuting is refused, the speaker is unmuted and the mic button is forced to
            // muted. The howling-mute state is also cleared. A dialog then offers raising or
            // lowering the hand, chosen by the current hand-up state, and onUnmuteDialogResult
            // receives the answer.
            NativeSDK.getDeviceMgrApi().muteSpeaker(false);
            inMeetingView.reloadSpeakerBtn();
            inMeetingView.updateMicBtn(true);
            ConfUIState.getInstance().setOnHowlingMuteState(false);
            boolean isSelfHandsUp = NativeSDK.getConfStateApi().getSelfHandup();
            String btnTxt = Utils.getResContext().getString(
                    isSelfHandsUp ? R.string.hwmconf_put_hands_down : R.string.hwmconf_handup);
            inMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_not_allow_unmute_tip),
                    btnTxt, (dialog, button, which) -> onUnmuteDialogResult(isSelfHandsUp, dialog, button, which));
            return;
        }

        SDKERR rc = NativeSDK.getDeviceMgrApi().muteMicrophone(false);
        if (rc == SDKERR.SDKERR_SUCCESS) {
            inMeetingView.updateMicBtn(false);
        } else {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorDesc());
            HCLog.error(TAG, "muteMicrophone fail" + ", error code: " + rc.getValue()
                    + " error message: " + rc.getDescription());
        }
    }

    private void handleAutoAccept(boolean autoAcceptVideo, boolean transToVideo) {
        // A cached true avoids the config round trip; otherwise the result is handled on the main
        // thread by onAutoAcceptQueried, and query errors are only logged.
        if (autoAccept) {
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> postAutoAccept(autoAcceptVideo, transToVideo));
            return;
        }
        HWMBizSdk.getPrivateConfigApi().isAutoAccept().observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onAutoAcceptQueried(autoAcceptVideo, transToVideo, aBoolean),
                        throwable -> HCLog.error(TAG, throwable.toString()));
    }

    private void handleAutoAcceptInner(boolean resolution, boolean transToVideo) {
        // transToVideo selects the two-argument acceptConf overload with true first; otherwise
        // only the resolution flag is passed.
        if (transToVideo) {
            acceptConf(true, resolution);
        } else {
            acceptConf(resolution);
        }
    }

    private void handleCancelWatch() {
        int watchLockId = ConfUIConfig.getInstance().getWatchLockUserId();
        // A lock id of 0 means nothing is locked. A non-zero lock is cleared with a tip toast, and
        // a high-resolution watch request is sent in every case.
        if (watchLockId != 0) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
            if (inMeetingView != null) {
                inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_cancel_watch_tip),
                        2000, Gravity.CENTER);
            }
        }
        RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
    }

    private void handleConfConnected(boolean isTransferToConf) {
        HCLog.info(TAG, " handleConfConnected isTransferToConf: " + isTransferToConf);
        // recycle runs before the null check, so it happens even when there is no view to refresh.
        recycle();
        if (inMeetingView == null) {
            return;
        }

        MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        // A missing MeetingInfo counts as video mode, so the layout falls back to the video view
        // when info is unavailable.
        boolean isVideoMode = info == null || info.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        boolean isVideoConfView = InMeetingUtils.isShowVideoConfView(isVideoMode);
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        if (isTransferToConf || isVideoConf != isVideoConfView) {
            inMeetingView.reloadToolbarMenu();
            inMeetingView.updateSpeakerBtn(audioRouteType);
        }
        // updateMicBtn takes a muted flag (true after a successful mute), so the mic state is
        // negated here.
        inMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        inMeetingView.updateConfInfo(info);
        initSpeakerBtn();
        // These callbacks are invoked unconditionally; a null callback would throw at this point.
        confHelperStateNotifyCallback.initCameraBtn();
        confHelperStateNotifyCallback.initShareBtn();
        confHelperStateNotifyCallback.initChatMessageLayout();
        inMeetingView.setConfToolbarEnable(true);
        if (isVideoConfView) { // 刷新至视频会议界面
            // The role strategy switches to the video view only when leaving the waiting room; any
            // other current fragment is kept.
            if (inMeetingView.getCurrentFragment() instanceof WaitingRoomFragment) {
                ConfRoleStrategyFactory.getStrategy().switchVideoView(inMeetingView);
            }
            inMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            inMeetingView.enableOrientationListener(true);
            inMeetingView.setAudioConfPageVisibility(View.GONE);
        } else if (!inMeetingView.getActivity().isFinishing() && !inMeetingView.getActivity().isDestroyed()) { // 刷新至纯音频会议界面
            startConfTimer();
            inMeetingView.setTransVideoBtnVisibility(View.GONE);
            if (info != null) {
                inMeetingView.setAudioConfTitle(info.getConfSubject());
            }
            // Proximity monitoring is set up only when audio is not on the loudspeaker route.
            if (audioRouteType != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                inMeetingView.configProximityMonitoring();
            }
            inMeetingView.enableOrientationListener(false);
            inMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            inMeetingView.setAudioCallPageVisibility(View.GONE);
            inMeetingView.setToolbarVisibility(View.VISIBLE);
            inMeetingView.clearVideoPage();
        }
        // Encrypted calls hide the rotate button and show the encryption description; the
        // encryption image appears only once the Nsdk-ready flag is set.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            inMeetingView.setRotateScreenVisibility(View.GONE);
            inMeetingView.showEncryptionConfDesc(true);
            if (ConfUIConfig.getInstance().isNsdkReady()) {
                inMeetingView.setEncryptionConfImageVisibility(View.VISIBLE);
            }
        }
        // Bottom tips are cleared and both P2P pages hidden whatever the layout mode.
        inMeetingView.setBottomTipsParams("", View.INVISIBLE);
        inMeetingView.setP2PConfPageVisibility(View.GONE);
        inMeetingView.setP2PConfIncomingPageVisibility(View.GONE);
        DynamicModelHelper.checkModelDynamicDownload(inMeetingView.getActivity());
    }

    // 进入后台
    private void handleEnterBackground() {
        HCLog.info(TAG, " handleEnterBackground ");
        // No restore is planned while sharing is active or without floating-window permission, so
        // the foreground handler then leaves the view as is.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            return;
        }
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            return;
        }
        isNeedRestoreView = true;
    }

    // 进入前台
    private void handleEnterForeground() {
        HCLog.info(TAG, " handleEnterForeground ");
        if (isVideoConf() && isNeedRestoreView) {
            isNeedRestoreView = false;
            // Rendering is switched off around restoreView and back on afterwards, so the view is
            // rebuilt while rendering is paused.
            RenderManager.getIns().controlRender(3, false);
            ConfRoleStrategyFactory.getStrategy().restoreView(inMeetingView);
            RenderManager.getIns().controlRender(3, true);
        }
    }
}
