package com.huawei.hwmconf.presentation.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 会中
 */
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener,
        SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {
    private static final String TAG = InMeetingPresenter.class.getSimpleName();

    private InMeetingView mInMeetingView;

    private InMeetingHelper mInMeetingHelper;

    static boolean isDoingTransToConf = false;

    /**
     * 网络研讨会分享弹窗的选项点击：邀请嘉宾或邀请观众
     */
    private void onWebinarSharePopWindowItemClick(ConfInfo info, PopWindowItem item, int position) {
        // When the redirect reports support, the redirected handler replaces this body and nothing
        // below runs; every method and callback here opens with the same guard.
        if (RedirectProxy.redirect("lambda$showWebinarSharePopWindow$13(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{info,item,new Integer(position)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        boolean isInviteGuest = item.getId() == com.huawei.hwmmobileconfui.R.id.hwmconf_inmeeting_invite_guest_btn;
        ShareTypeEnum type;
        if (isInviteGuest) {
            type = ShareTypeEnum.SHARE_IN_WEBINAR_GUEST;
            // Only the chosen group's join details stay in the shared info. The same info object
            // is captured for every click on this popup, so a later click also sees the fields an
            // earlier click cleared.
            info.setAudienceJoinUri("");
            info.setAudienceJoinPwd("");
        } else {
            type = ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE;
            info.setConfGuestUri("");
            info.setConfPwd("");
        }
        mInMeetingView.showSharePopWindow(info, type, isInviteGuest,
                view -> onWebinarSharePopWindowClick(view));
    }

    /**
     * 打开摄像头；主持人不允许开启视频时弹框提示
     *
     * @param cameraOpenCallback 摄像头打开成功后的回调，可为空
     */
    private void openCamera(IHwmCallback<Boolean> cameraOpenCallback) {
        if (RedirectProxy.redirect("openCamera(com.huawei.hwmfoundation.callback.IHwmCallback)", new Object[]{cameraOpenCallback}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The dialog appears only inside a conference where camera opening is disallowed and self
        // is neither host nor co-host. Hosts and co-hosts always take the permission path.
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if (NativeSDK.getConfMgrApi().isInConf()
            && !NativeSDK.getConfStateApi().getIsAllowOpenCamera()
            && role != ConfRole.ROLE_COHOST
            && role != ConfRole.ROLE_HOST) {
            boolean isRaiseHands = NativeSDK.getConfStateApi().getSelfHandup();
            String rightButtonText;
            // If the hand is already raised the right button only confirms; otherwise it offers to
            // raise the hand. The value is read once, when the dialog is built, and is passed to
            // the confirm handler.
            if (isRaiseHands) {
                rightButtonText = Utils.getResContext().getString(R.string.hwmconf_confirm);
            } else {
                rightButtonText = Utils.getResContext().getString(R.string.hwmconf_handup);
            }
            mInMeetingView.showBaseDialog(
                    Utils.getResContext().getString(R.string.hwmconf_host_not_allow_open_video),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, button, which) -> {
                        if (RedirectProxy.redirect("lambda$openCamera$9(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(which)}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "unallow_open_camera_cancel", null);
                        dialog.dismiss();
                    },
                    rightButtonText,
                    (dialog, button, which) -> onNotAllowCameraDialogConfirm(isRaiseHands, dialog, button, which)
            );
        } else {
            PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(),
                    "FRONT_CAMERA_PERMISSION",
                    new com.huawei.clpermission.PermissionCallback() {
                        {
                            RedirectProxy.redirect("InMeetingPresenter$6(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,com.huawei.hwmfoundation.callback.IHwmCallback)", new Object[]{InMeetingPresenter.this, cameraOpenCallback}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$6$PatchRedirect);
                        }

                        @Override
                        public void onDeny() {
                            if (RedirectProxy.redirect("onDeny()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$6$PatchRedirect).isSupport) {
                                return;
                            }
                            HCLog.error(TAG, "checkAndRequestPermission onDeny");
                        }

                        @Override
                        public void onGrant() {
                            if (RedirectProxy.redirect("onGrant()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$6$PatchRedirect).isSupport) {
                                return;
                            }
                            HCLog.info(TAG, "checkAndRequestPermission onGrant");
                            // With low video bandwidth the camera is not opened, a 2000 ms toast
                            // is shown instead, and the callback is not called. It is also not
                            // called on deny.
                            if (ConfUIConfig.getInstance().isLowVideoBw()) {
                                mInMeetingView.showToast(
                                        Utils.getResContext().getString(R.string.hwmconf_enable_camera_failed),
                                        2000, Gravity.CENTER);
                                return;
                            }
                            mInMeetingHelper.getDeviceHelper().openCamera(true);
                            // The callback is optional and fires only after the camera open has
                            // been requested.
                            if (cameraOpenCallback != null) {
                                cameraOpenCallback.onSuccess(true);
                            }
                        }
                    });
        }
    }

    /**
     * 申请权限，无论授权与否都继续申请下一个权限
     *
     * @param requestPermissionType 权限类型
     */
    private void requestPermissions(final String requestPermissionType) {
        if (RedirectProxy.redirect("requestPermissions(java.lang.String)", new Object[]{requestPermissionType}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView == null) {
            HCLog.error(TAG, "mInMeetingView is null");
            return;
        }

        // A waiting P2P conference stops here, before logging and before any permission request.
        if (isWaitingP2PConf(requestPermissionType)) {
            return;
        }

        HCLog.info(TAG, " requestPermissions requestPermissionType : " + requestPermissionType);

        PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(),
                requestPermissionType,
                false, new com.huawei.clpermission.PermissionCallback() {
                    {
                        RedirectProxy.redirect("InMeetingPresenter$3(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,java.lang.String)", new Object[]{InMeetingPresenter.this, requestPermissionType}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$3$PatchRedirect);
                    }

                    @Override
                    public void onDeny() {
                        if (RedirectProxy.redirect("onDeny()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$3$PatchRedirect).isSupport) {
                            return;
                        }
                        // Both outcomes move on to the next permission, so one refusal never
                        // stalls the rest of the chain.
                        onRquestPermissionDeny(requestPermissionType);
                        onNextRequestPermission();
                    }

                    @Override
                    public void onGrant() {
                        if (RedirectProxy.redirect("onGrant()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$3$PatchRedirect).isSupport) {
                            return;
                        }
                        onRquestPermissionDeny(requestPermissionType);
                        onNextRequestPermission();
                    }
                });
    }

    /**
     * 显示邀请共享对话框
     */
    private void showInviteShareDialog() {
        if (RedirectProxy.redirect("showInviteShareDialog()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            // Any dialog already showing is hidden first, so only one invite-share dialog is on
            // screen.
            mInMeetingView.hideInviteShareDialog();
            mInMeetingView.showInviteShareDialog("", Utils.getResContext().getString(R.string.hwmconf_invited_to_share),
                    Utils.getResContext().getString(R.string.hwmconf_invited_to_share_reject),
                    (dialog, button, which) -> onRejectInviteShareClick(dialog, button, which),
                    Utils.getResContext().getString(R.string.hwmconf_invited_to_share_accept),
                    (dialog, button, which) -> onAcceptInviteShareClick(dialog, button, which));
        }
    }

    /**
     * show Share PopWindow
     *
     * @param shareTypeEnum shareTypeEnum
     */
    private void showSharePopWindow(ShareTypeEnum shareTypeEnum) {
        if (RedirectProxy.redirect("showSharePopWindow(com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum)", new Object[]{shareTypeEnum}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfInfo info = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        // Only a host or co-host who cannot switch to audience gets the guest/audience choice.
        // Everyone else in a webinar can share only the audience link, with the guest URI and
        // password blanked.
        if (isWebinar) {
            boolean isGrowWebinar = NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
            if (ConfRoleUtil.isHostOrCoHostSelf() && !isGrowWebinar) {
                showWebinarSharePopWindow(info);
            } else {
                info.setConfGuestUri("");
                info.setConfPwd("");
                mInMeetingView.showSharePopWindow(info, ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
            }
        } else {
            // Outside webinars the host/co-host flag is passed to the popup along with the
            // requested share type.
            mInMeetingView.showSharePopWindow(info, shareTypeEnum, ConfRoleUtil.isHostOrCoHostSelf(), view -> onSharePopWindowClick(view));
        }
    }

    private void showWebinarSharePopWindow(ConfInfo info) {
        if (RedirectProxy.redirect("showWebinarSharePopWindow(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView.showWebinarSharePopWindow((item, position) -> onWebinarSharePopWindowItemClick(info, item, position));
    }

    private void updateMoreRedPointVisible() {
        if (RedirectProxy.redirect("updateMoreRedPointVisible()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        // The red point is shown only when the helper exists and self is in a conference.
        if (mInMeetingHelper != null && isInConf) {
            mInMeetingHelper.getDeviceHelper().showMoreRedPoint();
        }
    }

    public void acceptCall(boolean waitConf) {
        if (RedirectProxy.redirect("acceptCall(boolean)", new Object[]{waitConf}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Orientation and rotation handling are set up only when the accepted call shows video.
        // acceptConf always sets them up when the view exists.
        boolean isHasVideo = InMeetingUtils.isShowVideoConfView(waitConf);
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCallHelper().acceptCall(isHasVideo);
            if (isHasVideo && mInMeetingView != null) {
                mInMeetingView.setMobileScreenOrientation();
                mInMeetingView.initRotationObserver();
            }
        }
    }

    public void acceptConf(boolean waitCall) {
        if (RedirectProxy.redirect("acceptConf(boolean)", new Object[]{waitCall}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().acceptConf(waitCall);
            if (mInMeetingView != null) {
                mInMeetingView.setMobileScreenOrientation();
                mInMeetingView.initRotationObserver();
            }
        }
    }

    public void changeSpeaker() {
        if (RedirectProxy.redirect("changeSpeaker()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // For apps targeting S or later the SIM-call query runs only while READ_PHONE_STATE is
        // granted. Older targets are treated as already holding it.
        boolean hasReadPhoneState = (
                (Utils.getApp().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                        && ContextCompat.checkSelfPermission(
                        Utils.getApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                        || Utils.getApp().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
        // During a SIM call the audio route is left untouched.
        if (hasReadPhoneState && DeviceUtil.isInSIMCall(Utils.getApp())) {
            HCLog.warn(TAG, " onClickSpeaker now is in sim call ");
            return;
        }
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        boolean isSpeak = audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK;
        // A tablet that is not isMatex, with the route on speaker and neither Bluetooth nor wired
        // headset connected, has no other output to switch to. The switch is refused with a 2000
        // ms toast.
        if (LayoutUtil.isTablet(Utils.getApp()) && !LayoutUtil.isMatex()
                && !(HWAudioManager.getInstance().isBluetoothHeadSetConnected()
                || HWAudioManager.getInstance().isWireHeadSetConnected()) && isSpeak) {
            HCLog.info(TAG, " pad and no HeadSetOrBluetoothConnect not deal ");
            if (mInMeetingView != null) {
                mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_convert_redio_fail),
                        2000, Gravity.CENTER);
            }
            return;
        }
        // The click is recorded under the speaker button's resource entry name, with the route
        // state from before the change.
        addUTUiUserClickWithStatus(Utils.getApp().getResources().getResourceEntryName(com.huawei.hwmmobileconfui.R.id.hwmconf_inmeeting_speaker_btn),
                isSpeak);
        dealChangeSpeaker(isSpeak, audioRouteType);
    }

    public void checkPermissionForScreenShare() {
        if (RedirectProxy.redirect("checkPermissionForScreenShare()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().checkPermissionForScreenShare();
        }
    }

    public void closeQos() {
        if (RedirectProxy.redirect("closeQos()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().closeQos();
        }
    }

    /**
     * 拒绝来电或会议邀请
     */
    public void doReject() {
        if (RedirectProxy.redirect("doReject()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickReject mInMeetingHelper is null ");
            return;
        }
        // An active call is rejected as a call; otherwise the pending conference is rejected.
        if (ChatPermissionSdkWrapper.getInstance().isInCall()) {
            mInMeetingHelper.getCallHelper().rejectCall();
        } else {
            mInMeetingHelper.getConfHelper().rejectConf();
        }

    }

    /**
     * 拒绝邀请共享
     */
    public void doRejectInviteShare() {
        if (RedirectProxy.redirect("doRejectInviteShare()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "doRejectInviteShare");
        // false answers the share invitation as rejected. Success and failure are only logged;
        // user-visible feedback comes from onRemind.
        NativeSDK.getConfCtrlApi().answerInviteShare(false, 0, new SdkCallbackWrapper<>(new RemindableSdkCallback<Object>() {
            {
                RedirectProxy.redirect("InMeetingPresenter$4(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)", new Object[]{InMeetingPresenter.this}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "answerInviteShare failed isAccept: false");
            }

            @Override
            public void onSuccess(Object object) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{object}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                // The untyped result is cast to InviteShareResult and handed to the typed
                // overload, which only logs.
                onSuccess((InviteShareResult) object);
            }

            public void onSuccess(InviteShareResult result) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.model.result.InviteShareResult)", new Object[]{result}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "answerInviteShare success isAccept: false");

            }

            @Override
            public void onRemind(@NonNull SDKERR sdkerr) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                String msg = ErrorMessageFactory.create(sdkerr);
                // If the error factory yields no text, a generic reject-failure message is used. A
                // timeout always replaces either message with the timeout text.
                if (StringUtil.isEmpty(msg)) {
                    msg = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_fail_tips);
                }
                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    msg = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_timeout_tips);
                }
                // The toast uses the application context and stays 5000 ms, so it does not depend
                // on the meeting view.
                ToastBuilder.getInstance2()
                        .setContextReference(Utils.getApp())
                        .setText(msg)
                        .setDuration(5000)
                        .show();
            }
        }));
    }

    /**
     * 悬浮窗回会中
     */
    public void floatWindowReturnConf() {
        if (RedirectProxy.redirect("floatWindowReturnConf()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getConfHelper().floatWindowReturnConf();
    }
}
