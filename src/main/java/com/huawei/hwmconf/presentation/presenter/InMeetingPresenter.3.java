package com.huawei.hwmconf.presentation.presenter;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.uikit.app.common.dialog.checkbox.CheckBoxDialog;
import com.huawei.uikit.app.common.dialog.edit.EditDialog;
import com.huawei.wrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.eventbus.SatisfactionSurveyCloseEvent;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DeprecatedSDKHintNotify;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.model.InMeetingPermissionRunnable;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the in-meeting screen that also listens to the toolbar, SIM call state and
 * remote-control toolbar. Each method first asks RedirectProxy; when the result reports isSupport,
 * the body is skipped and that result, if any, is returned.
 */
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener,
        SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {
    private static final String TAG = null;

    private InMeetingHelper mInMeetingHelper;

    private InMeetingView mInMeetingView;

    /**
     * Last non-null intent action seen by view init; it decides which permission steps run.
     */
    private String actionForCheckPermission;

    /**
     * Filled from the login setting once it is loaded, so it can be null before then.
     */
    private String serverAddress;

    /** 全员哑静音，禁止自我解静音状态标志位 **/
    private boolean inForbiddenAudioForAllMuteReasonState;

    /** 全员哑静音，禁止自我解静音状态提示时间 **/
    private long inForbiddenAudioForAllMuteReasonStateStart;

    /**
     * True only for the camera permission while ConfUIConfig reports a waiting P2P conf. Every
     * other type returns false, even in that state.
     */
    private boolean isWaitingP2PConf(String permissionType) {
        RedirectProxy.Result result = RedirectProxy.redirect("isWaitingP2PConf(java.lang.String)",
                new Object[]{permissionType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (ConfUIConfig.getInstance().isWaitingP2PConf()
                && TextUtils.equals(permissionType, "CAMERA_PERMISSION")) {
            HCLog.info(TAG, " request camera permission in P2PConf ");
            return true;
        }
        return false;
    }

    private void onRequestPermissionTypeReady(String requestPermissionType) throws Throwable {
        if (RedirectProxy.redirect("lambda$checkPermission$6(java.lang.String)", new Object[]{requestPermissionType},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // An empty type means no permission is needed, so nothing is queued.
        if (TextUtils.isEmpty(requestPermissionType)) {
            HCLog.info(TAG, "requestPermissionType is empty");
            return;
        }
        // The queued task is named by the permission type and requests that same type when run.
        doRequestPermission(new InMeetingPermissionRunnable() {
            {
                RedirectProxy.redirect("InMeetingPresenter$2(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,java.lang.String)",
                        new Object[]{InMeetingPresenter.this, requestPermissionType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$2$PatchRedirect);
            }

            @NonNull
            @Override
            public String getTaskName() {
                RedirectProxy.Result result = RedirectProxy.redirect("getTaskName()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$2$PatchRedirect);
                if (result.isSupport) {
                    return (String) result.result;
                }
                return requestPermissionType;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$2$PatchRedirect).isSupport) {
                    return;
                }
                InMeetingPresenter.this.doRequestPermission(requestPermissionType);
            }
        });
    }

    /**
     * Returns one of the audio, camera or combined permission types, or an empty string when
     * nothing needs requesting. Both Boolean arguments are unboxed in the conditions, so a null
     * throws.
     */
    private String resolveRequestPermissionType(Boolean isSetMicOn, Boolean isSetCameraOn) throws Throwable {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$getRequestPermissionType$8(java.lang.Boolean,java.lang.Boolean)",
                new Object[]{isSetMicOn, isSetCameraOn}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        HCLog.info(TAG, " getRequestPermissionType isSetMicOn : " + isSetMicOn + " , isSetCameraOn : " + isSetCameraOn);
        boolean isConfAllMuted = NativeSDK.getConfStateApi().getConfIsAllMuted();
        HCLog.info(TAG, "isConfAllMuted " + isConfAllMuted);
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        HCLog.info(TAG, "selfRole " + selfRole);
        // 全员静音且非主持人时，无需申请录音权限
        boolean isDoubleAudioUser = false;
        // Audio is requested only when the mic is to be turned on and audio permission is missing,
        // unless the meeting is all-muted and self is not host. A host is asked even when everyone
        // is muted.
        if (!(isConfAllMuted && selfRole != ConfRole.ROLE_HOST) && isSetMicOn
                && !PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            isDoubleAudioUser = true;
        }
        // This branch is reached only when the mic is to be turned on, audio permission is missing
        // and the meeting is all-muted while self is not host, since a host would already have set
        // isDoubleAudioUser. It records the flag and start time instead of requesting audio, and
        // nothing here clears the flag.
        if (!isDoubleAudioUser && isSetMicOn && !PermissionUtil.hasPermission("AUDIO_PERMISSION")
            && isConfAllMuted) {
            inForbiddenAudioForAllMuteReasonState = true;
            inForbiddenAudioForAllMuteReasonStateStart = System.currentTimeMillis();
        }
        boolean isDoubleCameraUser =
                isSetCameraOn && !PermissionUtil.hasPermission("CAMERA_PERMISSION");
        String requestPermissionType = "";
        // For example, mic and camera both on with neither permission granted and no all-mute
        // gives "AUDIO_AND_CAMERA_PERMISSION". The same request while all-muted as a non-host
        // gives "CAMERA_PERMISSION".
        if (isDoubleAudioUser && isDoubleCameraUser) {
            requestPermissionType = "AUDIO_AND_CAMERA_PERMISSION";
        } else {
            if (isDoubleAudioUser) {
                requestPermissionType = "AUDIO_PERMISSION";
            } else if (isDoubleCameraUser) {
                requestPermissionType = "CAMERA_PERMISSION";
            }
        }
        HCLog.info(TAG, " getRequestPermissionType result : " + requestPermissionType);
        return requestPermissionType;
    }

    private void updateServerAddress(LoginSetting loginSetting) throws Throwable {
        if (RedirectProxy.redirect("lambda$initViews$4(com.huawei.hwmbiz.login.model.LoginSetting)",
                new Object[]{loginSetting}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // loginSetting must be non-null, or this throws.
        serverAddress = loginSetting.getServerAddress();
    }

    /**
     * Static body that works on the given presenter instance. The later steps run in order: login
     * setting load, speaker button, hint event, permission handling by intent action, then view
     * init.
     */
    static final void initViewsAroundBody(InMeetingPresenter inMeetingPresenter, Intent intent, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("initViews_aroundBody0(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,android.content.Intent,org.aspectj.lang.JoinPoint)",
                new Object[]{inMeetingPresenter, intent, joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Without a helper nothing else runs: no login setting load, no permission check and no
        // view init.
        if (inMeetingPresenter.mInMeetingHelper == null) {
            HCLog.error(TAG, " initViews mInMeetingHelper is null ");
            return;
        }
        // The login setting arrives asynchronously on the sub-thread schedule, so code after this
        // call cannot rely on it being loaded. A failure is only logged.
        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe((loginSetting) -> inMeetingPresenter.onLoginSettingLoaded(loginSetting), (throwable) -> {
                    if (RedirectProxy.redirect("lambda$initViews$5(java.lang.Throwable)", new Object[]{throwable}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "failed to get loginSetting");
                });
        inMeetingPresenter.initSpeakerBtn();
        EventBus.getDefault().postSticky(new DeprecatedSDKHintNotify());
        // The action is stored only when the intent and its action are non-null. Otherwise
        // actionForCheckPermission keeps any earlier value.
        if (intent != null && intent.getAction() != null) {
            inMeetingPresenter.actionForCheckPermission = intent.getAction();
            // The permission check runs only when starting a call or a P2P conf.
            if (ConfRouter.ACTION_START_CALL.equals(inMeetingPresenter.actionForCheckPermission)
                    || ConfRouter.ACTION_START_P2P_CONF.equals(inMeetingPresenter.actionForCheckPermission)) {
                inMeetingPresenter.checkPermission();
            }
            // Returning to a meeting skips the phone-state permission step and the
            // satisfaction-survey close event.
            if (!ConfRouter.ACTION_RETURN_TO_CONF.equals(inMeetingPresenter.actionForCheckPermission)) {
                inMeetingPresenter.onReadPhoneStatePermission();
                EventBus.getDefault().post(new SatisfactionSurveyCloseEvent());
            }
        }
        // Call views are tried first and conf views second. Only when both return false are float
        // windows removed and init data returned: to the call helper while in a call, otherwise to
        // the conf, waiting-room and record helpers.
        if (!inMeetingPresenter.initCallViews(intent)) {
            if (!inMeetingPresenter.initConfViews(intent)) {
                FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
                if (ChatPermissionSdkWrapper.getInstance().isInCall()) {
                    inMeetingPresenter.mInMeetingHelper.getCallHelper().returnCallInitData(intent);
                } else {
                    inMeetingPresenter.mInMeetingHelper.getConfHelper().returnConfInitData(intent);
                    inMeetingPresenter.mInMeetingHelper.getWaitingRoomHelper().returnConfInitData();
                    inMeetingPresenter.mInMeetingHelper.getConfRecordHelper().returnConfInitData();
                }
            }
        }
    }

    private void onRenameAudienceConfirmClick(boolean whetherModify, int userID, Dialog dialog, Button button,
                                               int btnType) {
        if (RedirectProxy.redirect("lambda$handleRenameAudience$2(boolean,int,android.app.Dialog,android.widget.Button,int)",
                new Object[]{whetherModify, userID, dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The dialog must be an EditDialog or the cast throws. The nickname record is saved before
        // the empty check, so an empty input is also recorded; whetherModify selects the anonymous
        // record.
        String modifyName = ((EditDialog) dialog).getInputText();
        if (whetherModify) {
            CheckNickNameUtil.doSaveNickNameRecordAnonymous(modifyName);
        } else {
            CheckNickNameUtil.doSaveNickNameRecord(modifyName);
        }
        dialog.dismiss();
        // The dialog is already dismissed, so empty input closes it without sending any rename.
        if (TextUtils.isEmpty(modifyName)) {
            HCLog.error(TAG, " handleRenameAudience nickName is null! ");
            return;
        }
        RenameParam renameParam = new RenameParam();
        renameParam.setUserId(userID);
        renameParam.setNewName(modifyName);
        renameParam.setRenameType(RenameType.RENAME_TYPE_IN_CONF);
        // onSuccess and onRemind show a 2000 ms centered toast only while the view is set.
        // onFailed only logs.
        NativeSDK.getConfCtrlApi().rename(renameParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            {
                RedirectProxy.redirect("InMeetingPresenter$1(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                        new Object[]{InMeetingPresenter.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect);
            }

            @Override
            public void onSuccess(Void aVoid) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{aVoid}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " handleRenameAudience onSuccess ");
                String text = Utils.getResContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (mInMeetingView != null) {
                    mInMeetingView.showToast(text, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{error}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(TAG, " handleRenameAudience onFailed retCode: " + error);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindCode) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{remindCode}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                String str;
                // Any remind code not listed here falls back to the generic rename-failure text.
                if (remindCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    str = Utils.getResContext().getString(R.string.hwmconf_change_nick_name_timed_out);
                } else if (remindCode == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
                    str = Utils.getResContext().getString(R.string.hwmconf_not_allow_participant_rename);
                } else if (remindCode == SDKERR.CMS_RENAME_CONTAINS_SENSITIVEWORDS) {
                    str = Utils.getResContext().getString(R.string.hwmconf_contain_sensitive_word);
                } else {
                    str = Utils.getResContext().getString(R.string.hwmconf_change_nick_name_failed);
                }
                if (mInMeetingView != null) {
                    mInMeetingView.showToast(str, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    private void onInviteAttendeeConfirmClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$handleInviteAttendee$3(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The contact page is opened before the dialog is dismissed.
        showFloatAndSwitchToContactPage();
        dialog.dismiss();
    }

    private void onShowChairmanPwdConfirmClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$onClickShowOrHideChairmanPwd$18(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Confirming reveals the chair password.
        mInMeetingView.setChairPasswordShowOrHide(true);
        dialog.dismiss();
    }

    private void onShowGuestPwdConfirmClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$onClickShowOrHideGuestPwd$20(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Confirming reveals the guest password.
        mInMeetingView.setGuestPasswordShowOrHide(true);
        dialog.dismiss();
    }

    private void onNotAllowOpenCameraConfirmClick(boolean isFullControl, Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$openCamera$10(boolean,android.app.Dialog,android.widget.Button,int)",
                new Object[]{isFullControl, dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "unallow_open_camera_confirm", null);
        // Outside full control, confirming also triggers onClickHands.
        if (!isFullControl) {
            onClickHands();
        }
        dialog.dismiss();
    }

    private void onInviteShareCancelClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$showInviteShareDialog$21(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is closed before the invite is rejected, and a null dialog is tolerated.
        if (dialog != null) {
            dialog.dismiss();
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_answer_screen_share_cancel", null);
        doRejectInviteShare();
    }

    private void onInviteShareConfirmClick(Dialog dialog, Button button, int btnStyle) {
        if (RedirectProxy.redirect("lambda$showInviteShareDialog$22(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnStyle}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is closed before sharing starts, and a null dialog is tolerated.
        if (dialog != null) {
            dialog.dismiss();
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_answer_screen_share_confirm", null);
        onClickShare();
    }

    private void onSharePopWindowInviteClick(View view) {
        if (RedirectProxy.redirect("lambda$showSharePopWindow$11(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Only a host or co-host gets the invite flow; for anyone else the click does nothing.
        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            handleInviteAttendee();
        }
    }

    private void onWebinarSharePopWindowInviteClick(View view) {
        if (RedirectProxy.redirect("lambda$showWebinarSharePopWindow$12(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Same host or co-host gate as the regular share pop window.
        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            handleInviteAttendee();
        }
    }

    private void onMoreMenuItemClick(PopWindowItem item, int position) {
        if (RedirectProxy.redirect("lambda$showMoreMenu$14(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                new Object[]{item, position}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Returns silently when the helper or its conf helper is missing.
        if (mInMeetingHelper == null || mInMeetingHelper.getConfHelper() == null) {
            return;
        }
        String selfNumber = "";
        NameInfo selfNameInfo = null;
        int selfUserId = 0;

        // If self constant info is null, the attendee is built with an empty number, an empty name
        // and user id 0.
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (null != selfConstantInfo) {
            selfNumber = NativeSDK.getConfStateApi().getSelfConstantInfo().getNumber();
            selfNameInfo = NativeSDK.getConfStateApi().getSelfName();
            selfUserId = NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId();
        }
        AttendeeInfo curMoreAttendeeInfo = new AttendeeInfo();
        curMoreAttendeeInfo.setNumber(selfNumber);
        curMoreAttendeeInfo.setName((selfNameInfo != null) ? selfNameInfo.getName() : "");
        curMoreAttendeeInfo.setUserId(selfUserId);
        handleConfOrCallControl(item, curMoreAttendeeInfo);
    }

    private void onVirtualBgTipsConfirmClick(Dialog dialog, Button button, int which) {
        if (RedirectProxy.redirect("lambda$handleVirtualBg$1(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, which}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A checked box means the tips should not show again, hence the negation. Another dialog
        // type leaves the setting unchanged, and navigation happens either way.
        if (dialog instanceof CheckBoxDialog) {
            VirtualBackgroundUtils.setNeedShowVirtualBackgroundTips(!((CheckBoxDialog) dialog).isChecked());
        }
        dialog.dismiss();
        goRouteVirtualBackgroundActivity();
    }
}
