package com.huawei.hwmconf.presentation.presenter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.imchat.ImChatManager;
import com.huawei.uicommon.base.widget.dialog.checkbox.CheckboxDialog;
import com.huawei.wrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.interactor.DynamicModelHelper;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener,
        SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {
    private static final String TAG = null;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private String actionForCheckPermission;

    private InMeetingHelper mInMeetingHelper;
    /**
     * Starts at 0, which equals Surface.ROTATION_0, so the first reading that maps to ROTATION_0
     * is treated as no change.
     */
    private int lastRotation;
    private InMeetingView mInMeetingView;

    /**
     * After a START_CALL action the local mic is simply unmuted. Otherwise the mic is opened only
     * when no SIM call is incoming, a conference is active, and the user is not a webinar audience
     * member who is blocked by a paused view or lacks speaking rights.
     */
    private void handleMicPermissionGrant() {
        // When the redirect reports support, the redirected implementation has handled the call
        // and this body is skipped.
        if (RedirectProxy.redirect("handleMicPermissionGrant()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (ConfRouter.ACTION_START_CALL.equals(actionForCheckPermission)) {
            HCLog.info(TAG, "action start call, open mic.");
            mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
        } else {
            if (ConfUIConfig.getInstance().isSimInComing()) {
                HCLog.warn(TAG, " handleMicPermissionGrant now is in sim call ");
                return;
            }
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                HCLog.info(TAG, "isSetMicOn true and has permission, is InConf is false");
                return;
            }
            boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
            boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
            boolean attendeeViewDisabled = NativeSDK.getConfStateApi().getConfIsPaused();
            boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
            if (isWebinar && isAudience && attendeeViewDisabled) {
                HCLog.info(TAG, "isSetMicOn true and has permission, but Microphone is unavailable "
                    + "because attendee view has been disabled.");
                return;
            }
            if (isWebinar && isAudience && !selfAllowSpeak) {
                HCLog.info(TAG, "isSetMicOn true and has permission, but Microphone is unavailable "
                    + "because isAllowSpeak is false.");
                return;
            }
            // Audio input is enabled before unmuting, so the unmute has an active input to act on.
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            // With a non-empty attendee list the unmute goes through the conference, so others see
            // the new mic state. With a null or empty list, only the local device mic is unmuted.
            if (NativeSDK.getConfMgrApi().isInConf() && attendeeList != null && attendeeList.size() != 0) {
                mInMeetingHelper.getConfHelper().muteSelf(false);
            } else {
                mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
            }
        }
    }

    /**
     * Returns true when the item is consumed here. False lets the caller handle other ids.
     */
    private boolean handleOtherPopItem(PopWindowItem item, int position) {
        // When the redirect handles the call, its result is returned in place of this method's.
        RedirectProxy.Result result = RedirectProxy.redirect("handleOtherPopItem(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                new Object[]{item, new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_hands_up_toast) {
            // Passes the inverse of the current checked state, so each tap toggles the raised
            // hand.
            mInMeetingHelper.getConfHelper().handleRaiseHandsUp(position, !item.isChecked());
            return true;
        }

        if (item.getId() == R.id.hwmconf_inmeeting_recording_start) {
            mInMeetingHelper.getConfRecordHelper().onClickRecord();
            return true;
        }

        if (item.getId() == R.id.hwmconf_subtitle_btn) {
            mInMeetingHelper.getConfHelper().onClickSubtitlesMenu();
            return true;
        }

        if (item.getId() == R.id.hwmconf_inmeeting_cloud_live) {
            mInMeetingHelper.getConfHelper().onClickCloudLive();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_invite_btn) {
            // When share-invite is supported, the share popup replaces the plain invite flow.
            if (ConfUI.isSupportShareInvite()) {
                showSharePopWindow(ShareTypeEnum.SHARE_IN_CONF);
                HCLog.info(TAG, "isSupportShareInvite true");
                return true;
            }
            handleInviteAttendee();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_virtual_bg) {
            handleVirtualBg();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_conf_setting) {
            mInMeetingView.goRouteConfSettingActivity();
            return true;
        }
        if (item.getId() == R.id.hwmconf_menu_share_conf_link) {
            onClickShareConfLink();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_vote) {
            goVoteActivity();
            return true;
        }

        return false;
    }

    /**
     * A name of "AUDIO_PERMISSION" skips the camera path, and "CAMERA_PERMISSION" skips the mic
     * path. Any other name, including null, checks both. Each path still requires that permission
     * to be held.
     */
    private void handlePermissionResult(String permissionName) {
        if (RedirectProxy.redirect("handlePermissionResult(java.lang.String)", new Object[]{permissionName}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.equals(permissionName, "AUDIO_PERMISSION")
            && PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
            handleCameraPermissionGrant();
        }
        if (!TextUtils.equals(permissionName, "CAMERA_PERMISSION")
            && PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            handleMicPermissionGrant();
        }
    }

    /**
     * Does nothing without a view. When renaming is disallowed, only a centred 2000 ms toast is
     * shown.
     */
    private void handleRenameAudience(boolean allowRenameRequest, int position, String attendeeName) {
        if (RedirectProxy.redirect("handleRenameAudience(boolean,int,java.lang.String)",
                new Object[]{new Boolean(allowRenameRequest), new Integer(position), attendeeName}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            if (!allowRenameRequest) {
                mInMeetingView.showToast(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_not_allow_participant_rename),
                    2000, Gravity.CENTER);
                return;
            }
            // Evaluated once before the dialog opens. The callback then uses this captured value,
            // even if the join type changes later.
            boolean isAnonymousJoin = ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(
                    ConfRouter.getJoinConfType());
            mInMeetingView.showRenameDialog((dialog, button, which) ->
                            _lambda$handleRenameAudience$2(isAnonymousJoin, position, dialog, button, which),
                    attendeeName, isAnonymousJoin);
        }
    }

    /**
     * Reacts to a device orientation reading in degrees. The screen is switched back to
     * sensor-driven orientation only when the mapped rotation differs from the last applied one
     * and the reading has moved past that rotation's nominal angle in the direction of the turn.
     */
    private void handleRotateScreenStateChanged(int orientation) {
        if (RedirectProxy.redirect("handleRotateScreenStateChanged(int)", new Object[]{new Integer(orientation)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        int rotation = RotationUtil.getRotation(orientation);
        if (rotation == lastRotation) {
            // 方向未发生变化
            return;
        }

        int rotationType = checkRotation(rotation, lastRotation);
        boolean needOpenRotate = false;
        if (rotationType == Constants.RotationOrientationType.SCREEN_ROTATION_ANTICLOCKWISE.getTypeCode()) {
            // For an anticlockwise turn, the reading must already be on the near side of the
            // target angle. For example, arriving at ROTATION_90 with a reading of 80 qualifies,
            // but 100 does not. For ROTATION_0 only readings 316 to 358 count.
            if ((rotation == Surface.ROTATION_0 && orientation > 315 && orientation < 359)
                    || (rotation == Surface.ROTATION_90 && orientation < 90)
                    || (rotation == Surface.ROTATION_180 && orientation < 180)
                    || (rotation == Surface.ROTATION_270 && orientation < 270)) {
                needOpenRotate = true;
            }
        } else if (rotationType == Constants.RotationOrientationType.SCREEN_ROTATION_CLOCKWISE.getTypeCode()) {
            // For a clockwise turn the reading must be beyond the target angle. For example,
            // ROTATION_180 qualifies at 200 but not at 170. For ROTATION_0 only readings 1 to 44
            // count, so exactly 0 never qualifies.
            if ((rotation == Surface.ROTATION_0 && orientation > 0 && orientation < 45)
                    || (rotation == Surface.ROTATION_90 && orientation > 90)
                    || (rotation == Surface.ROTATION_180 && orientation > 180)
                    || (rotation == Surface.ROTATION_270 && orientation > 270)) {
                needOpenRotate = true;
            }
        }

        if (!needOpenRotate) {
            return;
        }

        HCLog.info(TAG, "handleRotateScreenStateChanged needOpenRotate is true, rotation = "
                + rotation + ", lastRotation = " + lastRotation);

        if (mInMeetingView == null) {
            return;
        }
        mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // lastRotation advances only after the orientation is reopened. A rejected or view-less
        // change keeps the old value, so later readings are still compared with it.
        lastRotation = rotation;
    }

    private void handleVirtualBg() {
        if (RedirectProxy.redirect("handleVirtualBg()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (VirtualBackgroundUtils.isNeedShowVirtualBackgroundTips()) {
            PrivilegeStrings.PrivilegeText onCheckBoxListener = (dialog, button, which) -> {
                if (RedirectProxy.redirect("lambda$handleVirtualBg$0(android.app.Dialog,android.widget.Button,int)",
                        new Object[]{dialog, button, new Integer(which)}, null,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                    return;
                }
                // A checked box means the tips are not shown again. For any other dialog type the
                // setting is left unchanged, but the dialog is still dismissed.
                if (dialog instanceof CheckboxDialog) {
                    CheckboxDialog checkboxDialog = (CheckboxDialog) dialog;
                    VirtualBackgroundUtils.setNeedShowVirtualBackgroundTips(!checkboxDialog.isChecked());
                }
                dialog.dismiss();
            };
            PrivilegeStrings.PrivilegeText onOkListener = (dialog, button, which) ->
                    _lambda$handleVirtualBg$1(dialog, button, which);
            String title = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_prompt);
            String content = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_virtual_background_effective_immediately_tips);
            String checkboxInfo = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_secure_checkbos_message);
            mInMeetingView.showCheckboxDialog(title, content, checkboxInfo,
                    R.color.hwmconf_color_gray_666666, false, onCheckBoxListener, onOkListener);
        } else {
            goRouteVirtualBackgroundActivity();
        }
    }

    /**
     * Returns false for a null intent or action, or when no call action matches. Otherwise returns
     * true, including when a failed start call finishes the UI.
     */
    private boolean initCallViews(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initCallViews(android.content.Intent)",
                new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (intent == null || intent.getAction() == null) {
            HCLog.error(TAG, " initCallViews intent or intent.getAction() is null ");
            return false;
        }
        String action = intent.getAction();
        // An already connected call takes precedence over the intent's action and is restored as
        // is.
        if (ChatPermissionSdkWrapper.getInstance().isCallConnected()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_NEW_INCOMING_CALL)) {
            mInMeetingHelper.getCallHelper().incomingCallInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_START_CALL)) {
            if (ConfUIConfig.getInstance().isStartCallSucceed()) {
                mInMeetingHelper.getCallHelper().startCallInitData(intent);
            } else if (mInMeetingView != null) {
                HCLog.error(TAG, " not need to init start call data ");
                mInMeetingView.finishUi();
            }
        } else if (action.equals(ConfRouter.ACTION_START_CTD)) {
            mInMeetingHelper.getCallHelper().startCTDCallInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_RETURN_TO_CONF) && ChatPermissionSdkWrapper.getInstance().isInCall()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null intent or action, or for an unrecognised action while a conference
     * is active. An unrecognised action outside a conference finishes the screen and still returns
     * true.
     */
    private boolean initConfViews(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initConfViews(android.content.Intent)",
                new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (intent == null || intent.getAction() == null) {
            HCLog.error(TAG, " initConfViews intent or intent.getAction() is null ");
            return false;
        }
        // Video and participant buttons are shown before the action branch, so every handled path
        // starts with them visible.
        mInMeetingView.setToolbarMenuVisibility(R.id.hwmconf_inmeeting_video_btn, View.VISIBLE);
        mInMeetingView.setToolbarMenuVisibility(R.id.hwmconf_inmeeting_participants_btn, View.VISIBLE);
        String action = intent.getAction();
        // A connected conference is restored regardless of the action, together with its waiting
        // room and recording state.
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            HCLog.info(TAG, " initConfViews conf is connected ");
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
            mInMeetingHelper.getWaitingRoomHelper().returnConfInitData();
            mInMeetingHelper.getConfRecordHelper().returnConfInitData();
            DynamicModelHelper.checkModelDynamicDownload(mInMeetingView.getActivity());
        } else if (action.equals(ConfRouter.ACTION_START_P2P_CONF)) {
            mInMeetingHelper.getConfHelper().startConfInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_NEW_INCOMING_CONF)) {
            mInMeetingHelper.getConfHelper().incomingConfInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_JOIN_BY_VMR)
                || action.equals(ConfRouter.ACTION_JOIN_BY_ID)
                || action.equals(ConfRouter.ACTION_JOIN_CONF_ONE_KEY)) {
            mInMeetingHelper.getConfHelper().joinConfInitData(intent);
            mInMeetingHelper.getWaitingRoomHelper().updateWaitingCountView();
        } else if (handleActionReturnToConf(intent, action)) {
            // 已在 handleActionReturnToConf 中处理
        } else if (action.equals(ConfRouter.ACTION_START_CONF)) {
            mInMeetingHelper.getConfHelper().startConfInitData(intent);
            // The waiting count is refreshed only if the conference is already joined at this
            // point.
            if (NativeSDK.getConfMgrApi().isInConf()) {
                mInMeetingHelper.getWaitingRoomHelper().updateWaitingCountView();
            }
        } else if (action.equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            mInMeetingHelper.getConfHelper().anonymousJoinConfInitData(intent);
        } else {
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                if (mInMeetingView != null) {
                    mInMeetingView.justFinish();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    private void initMessageNum() {
        if (RedirectProxy.redirect("initMessageNum()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The unread count is shown only when conference chat is enabled.
        if (mInMeetingView != null && TupConfig.isNeedConfChat()) {
            int unreadCount = ImChatManager.getInstance().getUnreadCount();
            mInMeetingView.setMessageNum(unreadCount);
        }
    }

    private void initSpeakerBtn() {
        if (RedirectProxy.redirect("initSpeakerBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
            HCLog.info(TAG, " initSpeakerBtn audioRouteType: " + audioRouteType);
            mInMeetingView.updateSpeakerBtn(audioRouteType);
        }
    }

    /**
     * Runs the body under a timeout check with a limit of 500. Any Throwable from the check is
     * passed back out through rethrow$.
     */
    @TimeConsume(limit = 500)
    private void initViews(Intent intent) {
        try {
            if (RedirectProxy.redirect("initViews(android.content.Intent)", new Object[]{intent}, this,
                    RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                return;
            }
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, intent);
            UiHook hook = UiHook.aspectOf();
            Object[] os = {this, intent, point};
            hook.methodTimeoutCheck(new InMeetingPresenter$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
