package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmbiz.login.model.PrivacyModel;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.subscriber.InMeetingSubscriber;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the in-meeting screen, serving the toolbar, SIM call state and remote control
 * listeners. Each method first asks RedirectProxy, and when the result reports isSupport the rest
 * of the body is skipped.
 */
public class InMeetingPresenter extends InMeetingBasePresenter
        implements ConfToolbarListener, SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {

    private static final String TAG = InMeetingPresenter.class.getSimpleName();

    private String actionForCheckPermission;

    private boolean isPush;

    private InMeetingSubscriber mInMeetingSubscriber;

    private boolean isNormalFinish;

    private boolean hasClickedMic;

    private boolean inForbiddenAudioForAllMuteReasonState;

    private long inForbiddenAudioForAllMuteReasonStateStart;

    private InMeetingView mInMeetingView;

    private InMeetingHelper mInMeetingHelper;

    public void onClickBottomButton(int type) {
        if (RedirectProxy.redirect("onClickBottomButton(int)", new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                .isSupport) {
            return;
        }

        HCLog.info(TAG, "howling mute.");
        if (mInMeetingHelper == null || mInMeetingView == null) {
            HCLog.info(TAG, "mInMeetingHelper is null");
            return;
        }
        // Only type 2 acts; any other type is just logged.
        if (type == 2) {
            // Clears the bottom tip text and turns off howling detection before unmuting.
            mInMeetingView.setBottomTipsParams("", 2);
            ConfUIConfig.getInstance().setOpenHowlingDetection(false);
            // Unmuting goes through the conference when connected, otherwise only the local
            // microphone is unmuted.
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                mInMeetingHelper.getConfHelper().muteSelf(false);
            } else {
                mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
            }

        }
    }

    @Override
    public void onClickChat() {
        if (RedirectProxy.redirect("onClickChat()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            // Marked as not a normal finish before leaving for the message page; isNormalFinish()
            // reports this flag.
            isNormalFinish = false;
            mInMeetingView.goRouteConfMsgActivity();
        }
    }

    @Override
    public void onClickCopy(String info) {
        if (RedirectProxy.redirect("onClickCopy(java.lang.String)", new Object[]{info}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        String copyContent = info;
        // All spaces are removed before copying, e.g. "123 456 789" becomes "123456789". A null
        // info is passed on unchanged.
        if (info != null) {
            String noSpaceInfo = info.replace(" ", "");
            copyContent = noSpaceInfo;
        }

        ClipboardUtil.doCopy2(copyContent, Utils.getApp());
        if (mInMeetingView != null) {
            mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_id_copied), 2000,
                    Gravity.CENTER);
        }
    }

    @Override
    public void onClickEndCall() {
        if (RedirectProxy.redirect("onClickEndCall()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " userClick leave call");
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickEndCall mInMeetingHelper is null ");
            return;
        }

        mInMeetingHelper.getCallHelper().endCall();
    }

    public void initDataWithIntent(final Intent intent) {
        if (RedirectProxy.redirect("initDataWithIntent(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                .isSupport) {
            return;
        }

        // A null intent leaves the subscriber unset and isPush unchanged.
        if (intent == null) {
            return;
        }
        mInMeetingSubscriber = new InMeetingSubscriber(this);
        // isPush is false when the extra is absent.
        isPush = intent.getBooleanExtra("isPush", false);
        initViews(intent);
    }

    @Override
    public void onClickCamera() {
        if (RedirectProxy.redirect("onClickCamera()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingHelper == null) {
            return;
        }
        ConfUIConfig.getInstance().setPreviousPermissionTask(null);
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Any camera state other than DEVICE_ON counts as off, so the click opens the camera. The
        // click is recorded with the state before the click (!isOpenCamera).
        boolean isOpenCamera = !(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);

        // UT.
        String btnId = Utils.getApp().getResources()
                .getResourceEntryName(com.huawei.hwmmobileconfui.R.id.hwmconf_inmeeting_video_btn);
        addUTUiUserClickWithStatus(btnId, !isOpenCamera);
        if (isOpenCamera) {
            openCamera(null);
        } else {
            // When camera-on is forced for everyone, only hosts and cohosts may close their
            // camera. Everyone else gets a 5000 ms toast and the camera stays on.
            if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE
                    && confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST) {
                ToastBuilder.getInstance2()
                        .setContextReference(Utils.getApp())
                        .setText(Utils.getResContext()
                                .getString(R.string.hwmconf_require_all_attendees_to_open_camera))
                        .setDuration(5000)
                        .show();
            } else {
                // isOpenCamera is false on this branch, so this call closes the camera.
                mInMeetingHelper.getDeviceHelper().openCamera(isOpenCamera);
            }
        }
    }

    @Override
    public void onClickAudienceJoin() {
        if (RedirectProxy.redirect("onClickAudienceJoin()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().onClickAudienceJoin();
        }
    }

    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " onBackPressed ");

        // For an anonymous join, back is treated as the leave/end click and the call/conf split
        // below is skipped.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            HCLog.info(TAG, " now is anonymous, redirect to leave click ");
            onClickLeaveOrEndConf();
            return;
        }
        if (mInMeetingHelper != null) {
            // Back goes to the call helper during a call and to the conf helper otherwise.
            if (ChatPermissionSdkWrapper.getCallApi().isInCall()) {
                mInMeetingHelper.getCallHelper().onBackPressed();
            } else {
                mInMeetingHelper.getConfHelper().onBackPressed();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)",
                new Object[]{requestCode, resultCode, data}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        ConfUI.getInstance();
        ConfUI.getAddAttendees().onActivityResult(requestCode, resultCode, data);
    }

    public boolean isNormalFinish() {
        // When redirected, the replacement's result is returned, cast to Boolean.
        RedirectProxy.Result result = RedirectProxy.redirect("isNormalFinish()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return isNormalFinish;
    }

    public void hideDeprecatedSDKHint() {
        if (RedirectProxy.redirect("hideDeprecatedSDKHint()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        Foundation.getUTHandle().addUTUiUserClick("deprecated_sdk_hint", "close", null);
    }

    public void goVoteActivity() {
        if (RedirectProxy.redirect("goVoteActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, "go vote activity");
        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "vote_btn", null);

        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            HCLog.error(TAG, "MeetingInfo is null when start Vote Activity");
            return;
        }

        // The vote page opens only after a nonce arrives. A failed request opens nothing.
        ChatPermissionSdkWrapper.getNonceApi().requestNonce(NonceType.QUERY_NONCE_VOTE,
                new SdkCallbackWithTwoSuccessData<String, String>() {
            {
                RedirectProxy.redirect("InMeetingPresenter$9(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                        new Object[]{InMeetingPresenter.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$9$PatchRedirect);
            }

            @Override
            public void onSuccess(String tokenNonce, String generalNonce) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,java.lang.String)",
                        new Object[]{tokenNonce, generalNonce}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$9$PatchRedirect)
                        .isSupport) {
                    return;
                }
                HCLog.info(TAG, "receive nonce successfully");

                // Role mapping for the vote page: attendee and presenter give 1, audience 2, host
                // 3. Any other role, cohost included, stays -1 and aborts.
                int selfRole = -1;
                ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
                switch (confRole) {
                    case ROLE_ATTENDEE:
                    case ROLE_PRESENTER:
                        selfRole = 1;
                        break;
                    case ROLE_AUDIENCE:
                        selfRole = 2;
                        break;
                    case ROLE_HOST:
                        selfRole = 3;
                        break;
                    default:
                        selfRole = -1;
                        break;
                }

                // Also aborts if the view was released before the nonce callback arrived.
                if (selfRole == -1 || mInMeetingView == null) {
                    HCLog.error(TAG, "Cannot get correct selfRole when start Vote Activity");
                    return;
                }

                // Any language starting with "zh", e.g. "zh-cn", selects Chinese; everything else
                // selects English.
                String localCode = LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")
                        ? PrivacyModel.LanguageType.Chinese.getLanguage()
                        : PrivacyModel.LanguageType.English.getLanguage();
                // Only the general nonce is passed to the vote page.
                mInMeetingView.goVotePage(generalNonce, selfRole, localCode);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$9$PatchRedirect)
                        .isSupport) {
                    return;
                }
            }
        });
    }

    public void goRouteConfMsgActivity() {
        if (RedirectProxy.redirect("goRouteConfMsgActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.goRouteConfMsgActivity();
        }
    }

    public void goRouteParticipantActivity() {
        if (RedirectProxy.redirect("goRouteParticipantActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.goRouteParticipantActivity();
        }
    }

    public void handleOrientationChanged(int orientation) {
        if (RedirectProxy.redirect("handleOrientationChanged(int)", new Object[]{orientation}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        try {
            int rotation = Settings.System.getInt(
                    Utils.getApp().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION
            );
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; only then does the screen follow
            // the new orientation.
            if (rotation == 1) {
                handleRotateScreenStateChanged(orientation);
            }
        } catch (Settings.SettingNotFoundException e) {
            HCLog.error(TAG, "handleOrientationChanged error : " + e.getMessage());
        }
        // The device helper is told about the orientation in every case, including when the
        // setting is missing or auto-rotate is off.
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().orientationChanged(orientation);
        }
    }

    @Override
    public void onClickConfSettingBtn() {
        if (RedirectProxy.redirect("onClickConfSettingBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        mInMeetingView.goRouteConfSettingActivity();
    }

    @Override
    public void onClickConfDetail() {
        if (RedirectProxy.redirect("onClickConfDetail()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            // Details are never shown in a CTD meeting. A null meeting info falls through to the
            // normal path.
            if (meetingInfo.getIsCtd()) {
                HCLog.info(TAG, "In CTD conf, do not show conf detail");
                return;
            }
        }

        if (mInMeetingView != null) {
            // During a call the click toggles the toolbar and shows QoS. Otherwise it opens the
            // detail page with both passwords hidden.
            if (mInMeetingHelper != null && ChatPermissionSdkWrapper.getCallApi().isInCall()) {
                mInMeetingView.showOrHideToolbar();
                mInMeetingHelper.getCommonHelper().showQos();
            } else {
                mInMeetingView.showOrHideToolbar();
                mInMeetingView.setDetailPageVisibility(View.VISIBLE);
                mInMeetingView.setChairPasswordShowOrHide(false);
                mInMeetingView.setGuestPasswordShowOrHide(false);
            }
        }
    }

    public void hideInMeetingTopDialog(DialogUsageType dialogUsageType) {
        if (RedirectProxy.redirect("hideInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType)",
                new Object[]{dialogUsageType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.hideInMeetingTopDialog(dialogUsageType);
        }
    }

    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo reason) {
        if (RedirectProxy.redirect("handleConfEnded(com.huawei.hwmsdk.enums.SDKERR,com.huawei.hwmsdk.model.result.ConfEndInfo)",
                new Object[]{result, reason}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " handleConfEnded result: " + result);
        // A conference-end event is dropped when no helper is attached.
        if (mInMeetingHelper != null && mInMeetingHelper.getConfHelper() != null) {
            mInMeetingHelper.getConfHelper().handleConfEnded(result, reason);
        }
    }

    @Override
    protected void handleMeetingInfoChanged(MeetingInfo info) {
        if (RedirectProxy.redirect("handleMeetingInfoChanged(com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{info}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        // info must be non-null; it is dereferenced before any guard.
        HCLog.info(TAG, " handleMeetingInfoChanged conf id: " + info.getConfId());
        // The encryption flag and view are refreshed on every meeting-info change, before the
        // pending-action guard, so they update even when no permission check follows.
        ConfUIConfig.getInstance().setEncryptCall(info.getIsChipEncryptCall());
        refreshEncryptionConfView();
        // A null action means no check is pending, which is also the state after a check below has
        // run.
        if (actionForCheckPermission == null) {
            HCLog.error(TAG, "actionForCheckPermission is null");
            return;
        }
        // These entry actions do not trigger the permission check here
        List<String> list = new ArrayList<>();
        list.add(ConfRouter.ACTION_RETURN_TO_CONF);
        list.add(ConfRouter.ACTION_NEW_INCOMING_CALL);
        list.add(ConfRouter.ACTION_NEW_INCOMING_CONF);
        if (list.contains(actionForCheckPermission)) {
            HCLog.info(TAG, "actionForCheckPermission is one of above");
            return;
        }
        // Permission is checked only if the mic has not been clicked. Clearing the action
        // afterwards makes the next meeting-info change stop at the null guard instead of checking
        // again.
        if (!hasClickedMic) {
            HCLog.info(TAG, "check Permission:" + actionForCheckPermission);
            checkPermission();
            actionForCheckPermission = null;
        }
    }

    @Override
    protected void handleOnSelfRoleChanged(ConfRole role) {
        if (RedirectProxy.redirect("handleOnSelfRoleChanged(com.huawei.hwmsdk.enums.ConfRole)", new Object[]{role},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " handleSelfRoleChanged conf confRole: " + role);
        // On becoming audience, the forced camera-invite dialog is hidden, but only if the current
        // activity is an in-meeting activity.
        if (role == ConfRole.ROLE_AUDIENCE) {
            Activity curActivity = HCActivityManager.getInstance().getCurActivity();
            if (curActivity instanceof InMeetingBaseActivity) {
                ((InMeetingBaseActivity) curActivity).hideForceInviteOpenCameraDialog();
            }
        }
        // The host role re-checks permission only while the forbidden-audio state is set. An
        // arrival more than 1000 ms after its start only logs and leaves the flag set, so later
        // host changes are still measured from the same start time.
        if (role == ConfRole.ROLE_HOST && inForbiddenAudioForAllMuteReasonState) {
            // Only re-check the permission if the host role arrived within one second
            if (System.currentTimeMillis() - inForbiddenAudioForAllMuteReasonStateStart > 1000L) {
                HCLog.info(TAG, "ROLE_HOST late for max delay");
            } else {
                HCLog.info(TAG, "check Permission while  inForbiddenAudioForAllMuteReasonState");
                checkPermission();
                inForbiddenAudioForAllMuteReasonState = false;
            }
        }
    }

    @Override
    public void handleCallEnded(CallRecordInfo callRecordInfo) {
        if (RedirectProxy.redirect("handleCallEnded(com.huawei.hwmsdk.model.result.CallRecordInfo)",
                new Object[]{callRecordInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        // A call-end event is dropped when no helper is attached.
        if (mInMeetingHelper != null && mInMeetingHelper.getCallHelper() != null) {
            mInMeetingHelper.getCallHelper().handleCallEnded(callRecordInfo);
        }
    }

    @Override
    public void onClickExit() {
        if (RedirectProxy.redirect("onClickExit()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingHelper == null) {
            return;
        }
        // Exit is routed to the call helper during a call and to the conf helper otherwise.
        if (ChatPermissionSdkWrapper.getCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().exit();
        } else {
            mInMeetingHelper.getConfHelper().exit();
        }
    }

}
