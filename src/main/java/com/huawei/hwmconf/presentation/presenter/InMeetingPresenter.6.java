package com.huawei.hwmconf.presentation.presenter;
import android.os.Build;
import android.view.Gravity;

import com.huawei.chat.ChatPermissionSdkWrapper;
import com.huawei.clpermission.PermissionCallback;
import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.dependency.share.model.QRCodeShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant.FunctionInterruptErrorCode;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

// Presenter for the in-meeting screen.
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener, SimCallStateHelper.Listener,
    RemoteControlConfToolbar.Listener {
    private static final String TAG = null;

    private InMeetingView mInMeetingView;

    private InMeetingHelper mInMeetingHelper;

    private boolean hasClickedMic = false;

    /**
     * Static, so one transfer in progress blocks invites from every presenter instance.
     * onClickInvite sets it to true only after the view and chat-permission checks pass.
     */
    static boolean isDoingTransToConf;

    @Override
    public void onClickHands() {
        // When the redirect reports isSupport, the call has already been handled and this body is
        // skipped. Every method and callback below opens with the same guard.
        if (RedirectProxy.redirect("onClickHands()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Falls back to attendee id 0 when the SDK returns no self info. The raise-hand request is
        // still sent with that id.
        int attendeeId = 0;
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (selfConstantInfo != null) {
            attendeeId = selfConstantInfo.getUserId();
        }
        boolean isHandsUp = NativeSDK.getConfStateApi().getSelfHandup();
        if (mInMeetingHelper != null) {
            // Sends the opposite of the current hand state, so each click toggles it. With no
            // helper, the click does nothing.
            mInMeetingHelper.getConfHelper().handleRaiseHandsUp(attendeeId, !isHandsUp);
        }
    }

    @Override
    public void onClickInvite() {
        if (RedirectProxy.redirect("onClickInvite()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Ignores further invite clicks while a transfer is marked as running, so the attendee
        // page is not opened twice.
        if (isDoingTransToConf) {
            HCLog.info(TAG, "The conf is being transferred.");
            return;
        }
        if (mInMeetingView != null && ChatPermissionSdkWrapper.getInstance().isAllowed()) {
            // Proximity monitoring is stopped before the attendee page opens and before the flag
            // is set.
            mInMeetingView.unRegisterProximityMonitoring();
            isDoingTransToConf = true;
            ParticipantPresenter.addAttendeesPageInCall(mInMeetingView.getActivity(), new SdkCallback() {
                {
                    RedirectProxy.redirect(
                        "InMeetingPresenter$7(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                        new Object[] { InMeetingPresenter.this }, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$7$PatchRedirect);
                }

                @Override
                public void onSuccess(Object param) {
                    if (RedirectProxy
                        .redirect("onSuccess(java.lang.Object)", new Object[] { param }, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$7$PatchRedirect)
                        .isSupport) {
                        // A successful transfer needs no action here beyond the guard.
                        return;
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    if (RedirectProxy
                        .redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[] { sdkerr }, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$7$PatchRedirect)
                        .isSupport) {
                        return;
                    }
                    HCLog.info(TAG, " handleCallTransToConfResult retCode: " + sdkerr);
                    if (mInMeetingView != null) {
                        String toastInfo = ErrorMessageFactory.create(sdkerr);
                        // Falls back to the generic transfer-failure text when the error code has
                        // no message of its own.
                        if (StringUtil.isBlank(toastInfo)) {
                            toastInfo = Utils.getResContext().getString(R.string.hwmconf_error_trans_to_conf_fail);
                        }
                        mInMeetingView.showToast(toastInfo, 3000, Gravity.CENTER);
                        // Clears the in-progress state on failure through the view. Nothing is
                        // done here if the view is already gone.
                        mInMeetingView.setIsDoingTransToConf(false);
                    }
                }
            });
        }
    }

    @Override
    public void onClickInviteBubbleTips() {
        if (RedirectProxy.redirect("onClickInviteBubbleTips()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The meeting info is read before the view check, so it is fetched even when nothing is
        // shown.
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (mInMeetingView != null) {
            if (ConfUI.isSupportShareInvite()) {
                showSharePopWindow(ShareTypeEnum.SHARE_IN_ADDRESS_INVITE);
                HCLog.info(TAG, "isSupportShareInvite true");
            } else {
                mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_ADDRESS_INVITE);
            }
        }
    }

    @Override
    public void onClickLeaveConf() {
        if (RedirectProxy.redirect("onClickLeaveConf()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " userClick onClickJustLeave ");
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickJustLeave mInMeetingHelper is null ");
            return;
        }
        // Leaves only while the SDK reports being in a conference. Otherwise the click does
        // nothing.
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (isInConf) {
            mInMeetingHelper.getConfHelper().leaveConf();
        }
    }

    @Override
    public void onClickLeaveOrEndConf() {
        if (RedirectProxy.redirect("onClickLeaveOrEndConf()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " userClick leave conf");
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickLeave mInMeetingHelper is null ");
            return;
        }
        mInMeetingHelper.getConfHelper().leaveOrEndConf();
    }

    @Override
    public void onClickMeetingSecurity() {
        if (RedirectProxy.redirect("onClickMeetingSecurity()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getCommonHelper().showMeetingSecurityInfoView();
    }

    @Override
    public void onClickMic() {
        if (RedirectProxy.redirect("onClickMic()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " userClick mic ");
        // The SIM-call check comes first. During an incoming call the mic cannot be unmuted, and
        // the click is recorded as an interruption before any permission or role check runs.
        if (ConfUIConfig.getInstance().isSimInComing()) {
            HCLog.warn(TAG, " onClickMic now is in sim call ");
            // 来电状态不允许用户解麦（取消静音）
            String sim_cant_open_mic =
                Utils.getResContext().getString(R.string.hwmconf_microphone_enable_oncall);
            ToastBuilder.getInstance2()
                .setContextReference(Utils.getApp())
                .setText(sim_cant_open_mic)
                .setDuration(2000)
                .show();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptErrorCode.MIC_IN_SIM_CALL.getErrorCode(),
                FunctionInterruptErrorCode.MIC_IN_SIM_CALL.getErrorDesc());
            return;
        }
        // Any pending permission task is dropped on every mic click that passes the SIM check.
        ConfUIConfig.getInstance().setPreviousPermissionTask(null);

        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean isWebinarPause = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        // For a webinar audience member, the pause check runs before the allow-speak check. When
        // both apply, only the pause toast is shown and only the pause interruption is recorded.
        if (isWebinar && isAudience && isWebinarPause) {
            ToastBuilder.getInstance2()
                .setContextReference(Utils.getApp())
                .setText(Utils.getResContext().getString(R.string.hwmconf_webinar_pause_and_unable_mic))
                .setDuration(5000)
                .show();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptErrorCode.MIC_WEBINAR_PAUSED.getErrorCode(),
                FunctionInterruptErrorCode.MIC_WEBINAR_PAUSED.getErrorDesc());
            return;
        }
        if (isWebinar && isAudience && !selfAllowSpeak) {
            ToastBuilder.getInstance2()
                .setContextReference(Utils.getApp())
                .setText(Utils.getResContext().getString(R.string.hwmconf_webinar_disabled_mic))
                .setDuration(5000)
                .show();
            // An audience member who may not speak is still taken out of the howling-mute state.
            // The speaker is unmuted, and the mic and speaker buttons and the howling tip are
            // refreshed, before returning.
            if (ConfUIState.getInstance().isOnHowlingMuteState()) {
                ConfUIState.getInstance().setOnHowlingMuteState(false);
                HCLog.info(TAG, "open speaker by toolbar button " + NativeSDK.getDeviceMgrApi().muteSpeaker(false));
                // The button gets the negation of getMicState().
                mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
                mInMeetingView.reloadSpeakerBtn();
                mInMeetingView.hideInMeetingTopDialog(DialogUsageType.MEETING_HOWLING_MUTE_TIPS);
            }
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptErrorCode.MIC_WEBINAR_DISABLED.getErrorCode(),
                FunctionInterruptErrorCode.MIC_WEBINAR_DISABLED.getErrorDesc());
            return;
        }
        if (mInMeetingHelper != null) {
            if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                // With audio permission already held, the mic toggles at once. Otherwise it
                // toggles only after the user grants it.
                openOrCloseMic();
            } else {
                PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(), "AUDIO_PERMISSION",
                    new PermissionCallback() {
                        {
                            RedirectProxy.redirect(
                                "InMeetingPresenter$5(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                                new Object[] { InMeetingPresenter.this }, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$5$PatchRedirect);
                        }

                        @Override
                        public void onGrant() {
                            if (RedirectProxy
                                .redirect("onGrant()", new Object[0], this,
                                    RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$5$PatchRedirect)
                                .isSupport) {
                                return;
                            }
                            HCLog.info(TAG, "checkAndRequestPermission granted");
                            openOrCloseMic();
                        }

                        @Override
                        public void onDeny() {
                            if (RedirectProxy
                                .redirect("onDeny()", new Object[0], this,
                                    RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$5$PatchRedirect)
                                .isSupport) {
                                return;
                            }
                            // A denial leaves the mic unchanged and is recorded as an
                            // interruption.
                            HCLog.error(TAG, "checkAndRequestPermission onDeny");
                            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                                FunctionInterruptErrorCode.MIC_PERMISSION_DENIED.getErrorCode(),
                                FunctionInterruptErrorCode.MIC_PERMISSION_DENIED.getErrorDesc());
                        }
                    });
            }
        }
        // Set for every click that passed the SIM and webinar checks. This includes a missing
        // helper and a pending or denied permission request, but not the early returns above.
        hasClickedMic = true;
    }

    @Override
    public void onClickParticipant() {
        if (RedirectProxy.redirect("onClickParticipant()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.goRouteParticipantActivity();
        }
    }

    @Override
    public void onClickQos() {
        if (RedirectProxy.redirect("onClickQos()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().showQos();
        }
    }

    @Override
    public void onClickQrShare() {
        if (RedirectProxy.redirect("onClickQrShare()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        QRCodeShareModel qrCodeShareModel = new QRCodeShareModel();
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        // The webinar case is decided by the conference type carried in the meeting info. The
        // guest address and password are blanked so the QR share does not include them.
        if (confInfo.getConfType() == ConfType.WEBINAR) {
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
        }
        qrCodeShareModel.setConfInfo(confInfo);
        qrCodeShareModel.handleShareAction(Utils.getApp());
    }

    @Override
    public void onClickShare() {
        if (RedirectProxy.redirect("onClickShare()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().onClickShare();
        }
    }

    @Override
    public void onClickShareConfLink() {
        if (RedirectProxy.redirect("onClickShareConfLink()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (mInMeetingView != null) {
            // 观众模式下分享隐藏密码信息
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                confInfo.setConfGuestUri("");
                confInfo.setConfPwd("");
                mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
            } else {
                mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_CONF);
            }
        }
    }

    @Override
    public void onClickShowOrHideChairmanPwd(boolean isShow) {
        if (RedirectProxy.redirect("onClickShowOrHideChairmanPwd(boolean)", new Object[] { new Boolean(isShow) }, this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Showing the password while a share is active needs confirmation in a dialog first.
        // Hiding it, or showing it with no active share, is applied directly.
        if (isShow && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            mInMeetingView
                .showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_show_chair_password_tip),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, btn, type) -> {
                        if (RedirectProxy.redirect(
                            "lambda$onClickShowOrHideChairmanPwd$17(android.app.Dialog,android.widget.Button,int)",
                            new Object[] { dialog, btn, new Integer(type) }, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        // Cancel only closes the dialog, so the password stays hidden.
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> onChairmanPwdDialogConfirm(dialog, btn, type));
        } else {
            mInMeetingView.setChairPasswordShowOrHide(isShow);
        }
    }

    @Override
    public void onClickShowOrHideGuestPwd(boolean isShow) {
        if (RedirectProxy.redirect("onClickShowOrHideGuestPwd(boolean)", new Object[] { new Boolean(isShow) }, this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Same rule as for the chair password: showing it during an active share goes through a
        // confirmation dialog.
        if (isShow && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            mInMeetingView
                .showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_show_chair_password_tip),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, btn, type) -> {
                        if (RedirectProxy.redirect(
                            "lambda$onClickShowOrHideGuestPwd$19(android.app.Dialog,android.widget.Button,int)",
                            new Object[] { dialog, btn, new Integer(type) }, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> onGuestPwdDialogConfirm(dialog, btn, type));
        } else {
            mInMeetingView.setGuestPasswordShowOrHide(isShow);
        }
    }

    @Override
    public void onClickSpeaker() {
        if (RedirectProxy.redirect("onClickSpeaker()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The Bluetooth connect permission is requested only on Android 12 (API level S) or later
        // and only while Bluetooth is on. Below that, or with Bluetooth off, the speaker changes
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DeviceUtil.isBluetoothEnabled(Utils.getApp())) {
            PermissionUtil.requestPermission("android.permission.BLUETOOTH_CONNECT", 1000000, true,
                new PermissionCallback() {
                    {
                        RedirectProxy.redirect(
                            "InMeetingPresenter$8(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,java.lang.String)",
                            new Object[] { InMeetingPresenter.this, "android.permission.BLUETOOTH_CONNECT" }, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$8$PatchRedirect);
                    }

                    @Override
                    public void onGrant() {
                        if (RedirectProxy
                            .redirect("onGrant()", new Object[0], this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$8$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "request Permission grant: " + "android.permission.BLUETOOTH_CONNECT");
                        changeSpeaker();
                    }

                    @Override
                    public void onDeny() {
                        if (RedirectProxy
                            .redirect("onDeny()", new Object[0], this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$8$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "request Permission deny: " + "android.permission.BLUETOOTH_CONNECT");
                        // The speaker is changed on denial as well as on grant. The request only
                        // gives the user a chance to allow Bluetooth first and never blocks the
                        // switch.
                        changeSpeaker();
                    }
                });
        } else {
            changeSpeaker();
        }
    }

}
