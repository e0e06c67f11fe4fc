/*
 * Drives the in-meeting screen-share flow from the share button to the system capture prompt, and
 * reacts when sharing starts, stops or loses capture. A click in onClickShare passes several
 * gates: lock, share mode, casting and data-conference readiness. It then goes through
 * checkIsOtherSharing, checkIsInviteShare, shareAction and checkFloatWindowPermission before
 * requestScreenSharePermission asks the system to capture. The capture result Intent comes back
 * through startShareScreen, which rechecks the lock rules before the SDK starts. Start and end
 * messages from ConfMsgHandler update the button, float window and task, and sticky EventBus
 * events handle lost capture. addListener must precede use and be paired with removeListener, and
 * destroy drops the view.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmbiz.eventbus.MediaProjectionLostEvent;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.commonui.ui.widget.dialog.base.CheckableDialog;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.InMeetingStartEvent;
import com.huawei.hwmconf.presentation.eventbus.LocalScreenShareState;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.TimerUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 屏幕共享处理类
 *
 */

public class ShareHelperImpl implements ShareHelper, IViewDataObserver {
    static final String TAG = ShareHelperImpl.class.getSimpleName();

    /**
     * Target for toasts, dialogs and share-button updates. destroy sets it to null, after which
     * the paths that check it stop early.
     */
    private InMeetingView mInMeetingView;

    /**
     * Released by stopTimer, which runs from destroy and, on API 28 and later, when sharing stops.
     */
    private TimerUtil timer = null;

    /**
     * Pending 30-second wait for the data conference to be ready, armed by waitJoinDataConf. A
     * non-null value means a click is waiting, and handleContinueShare uses that to resume the
     * flow once the share connection succeeds.
     */
    private Timer joinTimer;

    /**
     * Supplies the random request code for the PendingIntent in bringTaskBackToFront. That method
     * replaces it with a strong or SHA1PRNG instance and keeps the current one if the algorithm
     * lookup fails.
     */
    private SecureRandom secureRandom = new SecureRandom();

    /**
     * 中断共享对话框
     */
    private Dialog mediaProjectionLostTip;

    /**
     * Set when capture was lost while a non-meeting activity was resumed. The sticky
     * InMeetingStartEvent handler then shows the lost-capture dialog once the meeting screen
     * starts. destroyMediaProjectionLostTip clears it.
     */
    private boolean needToShowMediaProjectionLostTipWhenForeground;

    /**
     * Registers nothing. addListener must be called separately before any message or SDK
     * notification reaches this object.
     */
    public ShareHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    /**
     * Subscribes to the start and end share messages, EventBus events and the manager, share and
     * state SDK notify callbacks. removeListener undoes each one. Registering twice with EventBus
     * throws, so calls must alternate with removeListener.
     */
    @Override
    public void addListener() {
        HCLog.info(TAG, " addListener " + this);
        registerListenerService();
        EventBus.getDefault().register(this);

        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mConfShareNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
    }

    /**
     * Both message types are delivered to viewDataChanged, which maps them to
     * handleStartScreenShare and handleStopScreenShare.
     */
    @Override
    public void registerListenerService() {
        HCLog.info(TAG, " registerListenerService " + this);
        // 100001: 开始共享, 100002: 结束共享
        ConfMsgHandler.getInstance().registerObserver(100001, this);
        ConfMsgHandler.getInstance().registerObserver(100002, this);
    }

    /**
     * Mirrors addListener step for step, so the SDK no longer calls back into a helper whose view
     * is going away.
     */
    @Override
    public void removeListener() {
        HCLog.info(TAG, " removeListener " + this);
        unRegisterListenService();
        EventBus.getDefault().unregister(this);

        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(mConfShareNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    public void unRegisterListenService() {
        HCLog.info(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    /**
     * Share-button entry. Gates run in order: a view must exist, the notification handle must
     * allow sharing, mobile sharing must not be forbidden, and the user needs share permission. If
     * a share is running it is stopped. Otherwise a lock shows a toast, another sharer leads to
     * the interrupt path, and the usual case continues in checkShareMode.
     */
    @Override
    public void onClickShare() {
        if (mInMeetingView == null) {
            HCLog.error(TAG, " onClickShare mInMeetingView is null ");
            return;
        }
        // canScreenShare shows nothing here, so a false result just ends the click.
        if (!ConfUI.getScreenShareNotificationHandle().canScreenShare()) {
            return;
        }

        if (NativeSDK.getConfStateApi().getForbiddenMobileViewShareState()) {
            //在会议界面 移动端共享推流权限被关闭
            HCLog.info(TAG, "onClickShare, meeting don't support mobile share.");
            // The dialog only informs. Its button closes it and logs the click, and the share flow
            // ends here.
            ConfUI.getiBaseDailogHandle().confirmAlertDialog(
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_not_share_on_mobile),
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_conflict_i_know),
                    Gravity.START, (dialog, button, isChecked) -> {
                        dialog.dismiss();
                        Foundation.getUTHandle().addUTUiUserClick("", "close_forbidden_mobile_start_share_window", null);
                    }, Utils.getResContext());
            return;
        }

        // 判断是否有共享权限
        if (!CommonUiConfig.getInstance().isHasSharePermission()) { // 无共享权限，返回
            mInMeetingView.showAlertDialog(Utils.getResContext().getString(R.string.hwmconf_no_share_data_permission),
                null);
            return;
        }

        // 判断该会议是否正在共享，如果正在共享，调用sdk接口停止共享
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            NativeSDK.getConfShareApi().stopShare();
        } else {
            // Example: a plain attendee in a share-locked meeting, not invited and not sharing,
            // gets this toast. The text differs by whether the meeting supports invite-share.
            if (isNeedShowUnAllowShareTips()) {
                HCLog.info(TAG, "onClickShare,  unAllow to share.");
                String unAllowTips = NativeSDK.getConfStateApi().getConfSupportInviteShare()
                        ? Utils.getResContext().getString(R.string.hwmconf_unallow_share_tips)
                        : Utils.getResContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
                mInMeetingView.showToast(unAllowTips, Toast.LENGTH_LONG, Gravity.CENTER);
            } else if (ConfShareUtil.isOtherSharing()) {
                // Another participant's share goes to handleInterruptShare, which either asks to
                // take over or names the current sharer.
                handleInterruptShare();
            } else {
                // Share-mode policy is applied before the readiness and other-sharer checks in
                // doClickShare.
                checkShareMode();
            }
        }
    }

    /**
     * Receives the result Intent of the system capture prompt. The lock and other-sharer rules are
     * checked again because meeting state may have changed while the prompt was open. The
     * notification starts only in onSuccess, and onFailed takes no action.
     */
    @Override
    public void startShareScreen(Intent data) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean iseHOSTorCOhost = (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST);
        // Blocks only when all three hold: sharing is locked, self is neither host nor co-host,
        // and self was not invited to share.
        if (NativeSDK.getConfStateApi().getConfIsShareLocked() && !iseHOSTorCOhost
                && !NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
            HCLog.info(TAG, "Meeting share is locked, can not start sharing");
            FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_LOCKED;
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    errorCode.getErrorCode(), errorCode.getErrorDesc());
            return;
        }
        // A non-host may start over another sharer only with the permission ALL. Example: someone
        // is sharing and the permission is anything else, so a plain attendee gets a 2000 ms toast
        // naming that sharer.
        if (ConfShareUtil.isOtherSharing() && !iseHOSTorCOhost
                && NativeSDK.getConfStateApi().getInterruptSharePermission()
                != InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL) {
            if (null != mInMeetingView) {
                mInMeetingView.showToast(String.format(Utils.getResContext().
                        getString(R.string.hwmconf_other_sharing_tips),
                    NativeSDK.getConfShareApi().getSharingUserInfo().getName()), 2000, Gravity.CENTER);
            }
            FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_OTHER_IS_SHARING;
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    errorCode.getErrorCode(), errorCode.getErrorDesc());
            return;
        }

        NativeSDK.getConfShareApi().startShareScreen(data, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ConfUI.getScreenShareNotificationHandle().startScreenShareNotification();
            }

            @Override
            public void onFailed(SDKERR reason) {

            }
        });
    }

    /**
     * Returns the user to the meeting after sharing ends. If the view exists, the chat wrapper is
     * inactive and no conference is running, the view is just finished. Otherwise a one-shot
     * PendingIntent for InMeetingActivity is sent. NEW_TASK is needed because the intent starts
     * from the application context.
     */
    private void bringTaskBackToFront() {
        if (mInMeetingView != null && !ChatPermissionSdkWrapper.getInstance().isActive()
                && !NativeSDK.getConfMgrApi().isInConf()) {
            mInMeetingView.justFinish();
            return;
        }
        Intent intent = new Intent(Utils.getApp(), InMeetingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // getInstanceStrong exists from API 26, and older systems ask for SHA1PRNG by name. A
            // missing algorithm leaves the field's current generator in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                secureRandom = SecureRandom.getInstanceStrong();
            } else {
                secureRandom = SecureRandom.getInstance("SHA1PRNG");
            }
        } catch (NoSuchAlgorithmException e) {
            HCLog.error(TAG, " NoSuchAlgorithmException use default");
        }

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE was added in API 23, so it is combined only when the app targets M or
        // later.
        if (Utils.getApp().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            // nextInt(100) gives a request code from 0 to 99. FLAG_ONE_SHOT lets the intent be
            // sent only once.
            pendingIntent = PendingIntent.getActivity(Utils.getApp(), secureRandom.nextInt(100),
                    intent, PendingIntent.FLAG_ONE_SHOT);
        } else {
            pendingIntent = PendingIntent.getActivity(Utils.getApp(), secureRandom.nextInt(100),
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        try {
            // send throws CanceledException if the intent was cancelled. It is only logged, so the
            // meeting screen is then not brought forward.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            HCLog.error(TAG, e.toString());
        }
    }

    /**
     * Purges, cancels and nulls in that order. Later calls do nothing once the field is null.
     */
    private void stopTimer() {
        HCLog.info(TAG, " enter stopTimer ");
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    private void requestScreenSharePermission() {
        HCLog.info(TAG, " enter requestScreenSharePermission ");
        if (mInMeetingView != null) {
            // A false result means the capture request could not be started on this device. The
            // user gets a toast and the interruption is recorded, and the flow ends.
            if (!ConfShareUtil.requestScreenSharePermission(mInMeetingView.getActivity())) {
                ToastBuilder.getInstance().setContextReference(mInMeetingView.getActivity())
                        .setText(Utils.getResContext().getString(R.string.hwmconf_device_no_support_share)).show();
                FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_DEVICE_NOT_SUPPORT;
                Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                        errorCode.getErrorCode(), errorCode.getErrorDesc());
            }
        }
    }

    /**
     * Runs on the start-share message. The button is refreshed on every message. The float window
     * and the START event depend on the SDK reporting an active share, and the window also needs
     * overlay permission.
     */
    private void handleStartScreenShare() {
        HCLog.info(TAG, " enter handleStartScreenShare ");

        if (mInMeetingView != null) {
            mInMeetingView.updateShareBtn(true, ConfShareUtil.checkShareButtonStatus());
        }

        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            if (FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
                createScreenShareFloatWindow();
            }

            EventBus.getDefault().post(new LocalScreenShareState(LocalScreenShareState.State.START));
        }
    }

    private void handleStopScreenShare() {
        HCLog.info(TAG, " enter handleStopScreenShare ");
        // STOP is posted before the null check, so subscribers hear it even after destroy has
        // cleared the view.
        EventBus.getDefault().post(new LocalScreenShareState(LocalScreenShareState.State.STOP));
        if (mInMeetingView == null) {
            HCLog.error(TAG, "mInMeetingView is null");
            return;
        }
        mInMeetingView.updateShareBtn(false, ConfShareUtil.checkShareButtonStatus());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            stopTimer();
        }
        // Runs before the float windows are removed, so the meeting task is requested in front
        // while removal is still queued.
        bringTaskBackToFront();

        // Removal and creation both go through the global handler, so a removal queued after a
        // creation runs after it.
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            FloatWindowsManager.getInstance().removeAllScreenShareFloatWindow(Utils.getApp());
        });

    }

    private void createScreenShareFloatWindow() {
        HCLog.info(TAG, " enter createScreenShareFloatWindow ");

        // Sharing is checked again inside the posted task because it may have stopped before the
        // task runs.
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                FloatWindowsManager.getInstance().createScreenShareFloatWindow(Utils.getResContext());
            }
        });
    }

    private ConfShareNotifyCallback mConfShareNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus) {
            // A successful share connection is the readiness signal that a waiting click needs.
            // Other statuses are ignored here.
            if (shareConnectStatus == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                handleContinueShare();
            }
        }
    };

    private ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfShareModeChanged(ConfShareMode selfShareMode) {
            // Refreshes the button for any mode change. MODE_NOT_SUPPORT_SHARE also cancels a
            // pending readiness wait, so no timeout toast follows.
            if (mInMeetingView != null) {
                mInMeetingView.updateShareBtn(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                        ConfShareUtil.checkShareButtonStatus());
            }
            if (selfShareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
                stopJoinDataConfTimer();
            }
        }

        @Override
        public void onViewShareStateChangedNotify(boolean isViewShareOn) {
            // The button is refreshed only when view sharing turns off.
            if (!isViewShareOn && mInMeetingView != null) {
                mInMeetingView.updateShareBtn(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                        ConfShareUtil.checkShareButtonStatus());
            }
        }
    };

    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR reason, String failReason, ConfEndInfo confEndInfo) {
            // When the conference ends, the lost-capture dialog and its pending flag are cleared
            // and any readiness wait is cancelled.
            HCLog.info(TAG, " onConfEndedNotify ");
            destroyMediaProjectionLostTip();
            stopJoinDataConfTimer();
        }
    };

    /**
     * Acts only while a click is waiting. The timer is cancelled first so the timeout cannot also
     * fire, then the click continues at checkIsOtherSharing. A connection success with no waiting
     * click does nothing here.
     */
    private void handleContinueShare() {
        if (joinTimer != null) {
            stopJoinDataConfTimer();
            checkIsOtherSharing();
        }
    }

    @Override
    public void viewDataChanged(int type, Object value) {
        switch (type) {
            case 100001:
                //开始共享
                handleStartScreenShare();
                break;
            case 100002:
                //结束共享
                handleStopScreenShare();
                break;
            default:
                break;
        }
    }

    /**
     * Readiness gate of the share flow. Casting blocks sharing with a toast. Ready means the data
     * conference is joined, not leaving, and the share connection succeeded, and then the flow
     * goes to checkIsOtherSharing. Otherwise a 10-second waiting toast shows and a 30-second wait
     * starts, ending in handleContinueShare or a timeout.
     */
    final void doClickShare() {
        if (ConfUIConfig.getInstance().isCasting()) {
            HCLog.info(TAG, "onClickShare while casting");
            mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_wirelessdisplay_conflict_toast),
                    Toast.LENGTH_LONG, Gravity.CENTER);
            FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_WHITE_BOARD_CASTING;
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    errorCode.getErrorCode(), errorCode.getErrorDesc());
            return;
        }
        if (DataConfSDK.getPrivateDataConfApi().isDataConfJoined()
                && !DataConfSDK.getPrivateDataConfApi().isDataConfLeaving()
                && ShareConnectStatus.SHARE_CONNECTED_SUCCESS == NativeSDK.getConfShareApi().getShareConnectStatus()) {
            checkIsOtherSharing();
        } else {
            HCLog.info(TAG, "click share before component load:" + NativeSDK.getConfShareApi().getShareConnectStatus());
            // Posted to the global handler with the application context, so the toast does not
            // depend on the meeting activity.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> ToastBuilder.getInstance().
                    setContextReference(Utils.getApp()).
                    setText(Utils.getResContext().getString(R.string.hwmconf_prepare_share_waiting)).
                    setDuration(10000).show());
            waitJoinDataConf();
        }
    }

    /**
     * With interrupt permission, the user confirms first. On confirm, the check is repeated
     * because state may change while the dialog is open. If someone still shares or sharing is
     * locked and the permission is now gone, a toast shows. Otherwise the flow jumps to
     * checkFloatWindowPermission, past the invite and lock steps. Without permission, only the
     * sharer's name is shown.
     */
    private void handleInterruptShare() {
        if (ShareHelperImpl.isSelfHasInterruptSharePermission()) {
            mInMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_preempt_other_sharing_tip),
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, positiveBtn, isChooseCheckBox) -> {
                        dialog.dismiss();
                        if ((ConfShareUtil.isOtherSharing()
                                || NativeSDK.getConfStateApi().getConfIsShareLocked())
                                && !ShareHelperImpl.isSelfHasInterruptSharePermission()) {
                            if (!ShareHelperImpl.isSelfHasInterruptSharePermission()) {
                                mInMeetingView.showToast(
                                        Utils.getResContext().getString(
                                                com.huawei.hwmmobileconfui.R.string.hwmconf_unallow_share_tips),
                                        2000, Gravity.CENTER);
                            }
                        } else {
                            checkFloatWindowPermission();
                        }
                    });
        } else {
            mInMeetingView.showToast(String.format(Utils.getResContext().
                            getString(R.string.hwmconf_other_sharing_tips),
                    NativeSDK.getConfShareApi().getSharingUserInfo().getName()), 2000, Gravity.CENTER);
        }
    }

    //判断是否有他人正在共享
    @TimeConsume(limit = 200)
    private void checkIsOtherSharing() {
        // Host and co-host are asked whether to continue while another participant shares, and
        // confirming moves on to checkIsInviteShare. Others get the sharer-name toast and an
        // interruption record. With no other sharer, the flow goes straight to checkIsInviteShare.
        HCLog.info(TAG, "checkIsOtherSharing");
        if (ConfShareUtil.isOtherSharing()) {
            if (mInMeetingView == null) {
                HCLog.error(TAG, "mInMeetingView is null.");
                FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_INMEETING_VIEW_INVALID;
                Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                        errorCode.getErrorCode(), errorCode.getErrorDesc());
                return;
            }
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean iseHOSTorCOhost = (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST);
            if (iseHOSTorCOhost) {
                mInMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_other_sharing_dialog_tip),
                        Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                        (dialog, positiveBtn, isChooseCheckBox) -> {
                            dialog.dismiss();
                            checkIsInviteShare();
                        });
                return;
            }
            mInMeetingView.showToast(
                    String.format(Utils.getResContext().getString(R.string.hwmconf_other_sharing_tips),
                            NativeSDK.getConfShareApi().getSharingUserInfo().getName()),
                    2000, Gravity.CENTER);
            FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_OTHER_IS_SHARING;
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    errorCode.getErrorCode(), errorCode.getErrorDesc());
            return;
        }
        checkIsInviteShare();
    }

    //合主持请求邀请共享
    private void checkIsInviteShare() {
        HCLog.info(TAG, "checkIsInviteShare");
        // The self-invitation is needed only when all four hold: invite-share is supported, self
        // is co-host, sharing is locked, and no invitation exists yet. Hosts and every other case
        // skip to shareAction.
        if (NativeSDK.getConfStateApi().getConfSupportInviteShare()
                && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST
                && NativeSDK.getConfStateApi().getConfIsShareLocked()
                && !NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
            //监听inviteShare请求异常处理
            SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
            // With no self info, user id 0 is sent.
            int userId = selfConstantInfo != null ? selfConstantInfo.getUserId() : 0;
            // The invitation goes out first, and only its success continues to shareAction. The
            // flow therefore waits on a network round trip here.
            NativeSDK.getConfCtrlApi().inviteShare(userId, true, new SdkCallbackWrapper<>(
                    new RemindableSdkCallback<InviteShareResult>() {
                @Override
                public void onSuccess(InviteShareResult result) {
                    HCLog.info(TAG, "Sharing initiated by the co-host,inviteShare success");
                    shareAction();
                }

                @Override
                public void onFailed(SDKERR reason) {
                    HCLog.info(TAG, "Sharing initiated by the co-host, inviteShare failed, reCode：" + reason);
                    // On failure, only an interruption record is added, and only when the view is
                    // gone. User-facing messages come from onRemind.
                    if (mInMeetingView == null) {
                        HCLog.error(TAG, "mInMeetingView is null.");
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_INMEETING_VIEW_INVALID;
                        Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                                errorCode.getErrorCode(), errorCode.getErrorDesc());
                    }
                }

                @Override
                public void onRemind(@NonNull SDKERR reason) {
                    // A timeout gives the poor-network toast and a timeout record, and HTTP 429
                    // shows the shared rate-limit toast. Other reasons show nothing here.
                    if (reason == SDKERR.SDK_CONFCTRL_TIMEOUT && mInMeetingView != null) {
                        //请求超时Toast提示
                        String tips = Utils.getResContext().getString(R.string.hwmconf_poor_network_share_time_out);
                        mInMeetingView.showToast(tips, 2000, Gravity.CENTER);
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_TIME_OUT;
                        Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                                errorCode.getErrorCode(), errorCode.getErrorDesc());
                    } else if (ServerException.isHttpError429(reason)) {
                        ToastBuilder.getInstance().showError429();
                    }
                }
            }));
            return;
        }
        shareAction();
    }

    //判断共享是否启用了共享策略
    private void checkShareMode() {
        // NOT_SUPPORT_SHARE declines any pending invitation and shows the swindle warning on the
        // top activity, and the click ends. NEED_TIPS reads the stored preference asynchronously
        // on the main thread, then shows the alarm dialog or continues. Any other mode continues
        // to doClickShare. A failed read ends the click with only a log.
        ConfShareMode confShareMode = NativeSDK.getConfStateApi().getSelfShareMode();
        HCLog.info(TAG, "checkShareMode " + confShareMode);
        if (confShareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
            if (NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
                doRejectInviteShare();
            }
            ConfUI.getiBaseDailogHandle().promptDialog(Utils.getResContext().getString(R.string.hwmconf_swindle_warn),
                    Utils.getResContext().getString(R.string.hwmconf_shared_alarms),
                    Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                (dialog, button, isChecked) -> {
                    dialog.dismiss();
                    Foundation.getUTHandle().addUTUiUserClick("ShareTypeSelect", "swindle_warn_know", null);
                }, (Context) HCActivityManager.getActivityStack().peek());
            Foundation.getUTHandle().addUTActionCounter("swindle_tip", "");
        } else if (confShareMode == ConfShareMode.MODE_SHARE_NEED_TIPS) {
            PrivateConfigImpl.getInstance(Utils.getApp()).isShowShareAlarmDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (show) {
                        showShareAlarmDialog();
                    } else {
                        doClickShare();
                    }
                }, throwable -> {
                    HCLog.error(TAG, throwable.toString());
                });
        } else {
            doClickShare();
        }
    }

    private void handleJoinTimerCompleted() {
        // The wait timer fires on the Timer thread, so the toast is posted to the global handler.
        // The view is checked there because destroy may have cleared it by then.
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            //请求超时Toast提示
            if (mInMeetingView != null) {
                String tips = Utils.getResContext().getString(R.string.hwmconf_poor_network_share_time_out);
                mInMeetingView.showToast(tips, 2000, Gravity.CENTER);
            }
        });
    }

    public void doRejectInviteShare() {
        HCLog.info(TAG, "doRejectInviteShare");
        // Answers the invitation with false and 0. Success and failure are only logged, and user
        // messages come from onRemind.
        NativeSDK.getConfCtrlApi().answerInviteShare(false, 0, new SdkCallbackWrapper<>(
                new RemindableSdkCallback<InviteShareResult>() {
                    @Override
                    public void onSuccess(InviteShareResult result) {
                        HCLog.info(TAG, "answerInviteShare success isAccept: " + false);
                    }

                    @Override
                    public void onFailed(SDKERR reason) {
                        HCLog.error(TAG, "answerInviteShare failed isAccept: " + false);
                    }

                    @Override
                    public void onRemind(@NonNull SDKERR reason) {
                        // The message falls back in steps. A timeout uses the timeout text.
                        // Otherwise it uses the factory message, or the generic reject-failed text
                        // when the factory returns an empty string. The toast lasts 5000 ms.
                        String errorMessage = ErrorMessageFactory.create(reason);
                        if (StringUtil.isEmpty(errorMessage)) {
                            errorMessage = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_fail_tips);
                        }
                        String tips = reason == SDKERR.SDK_CONFCTRL_TIMEOUT
                                ? Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_timeout_tips)
                                : errorMessage;
                        ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(tips)
                                .setDuration(5000).show();
                    }
                }));
    }

    //屏幕悬浮窗开启权限检查
    @Override
    public void checkFloatWindowPermission() {
        // Without overlay permission, a dialog offers two choices. The listener paired with the
        // cancel text still requests capture, so sharing goes on without a float window. The
        // go-settings listener opens the permission page, and the share does not continue from
        // this dialog.
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            mInMeetingView.showBaseDialog(
                    Utils.getResContext().getString(
                            com.huawei.hwmmobileconfui.R.string.hwmconf_wirelessdisplay_permission_dialog_content),
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_cancel_text),
                    (dialog, positiveBtn, isChooseCheckBox) -> {
                        checkPermissionForScreenShare();
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(
                            com.huawei.hwmmobileconfui.R.string.hwmconf_system_permission_dialog_go_setting),
                    (dialog, positiveBtn, isChooseCheckBox) -> {
                        if (mInMeetingView != null) {
                            FloatWindowsManager.getInstance()
                                    .applyPermission(mInMeetingView.getActivity(), 118);
                        } else {
                            HCLog.error(TAG, " exit mInMeetingBaseView is null ");
                        }
                        dialog.dismiss();
                    });
        } else {
            checkPermissionForScreenShare();
        }
    }

    @Override
    public void checkPermissionForScreenShare() {
        HCLog.info(TAG, " onClickStartScreenShare ");
        requestScreenSharePermission();
    }

    /**
     * Stops only timer and drops the view. Listeners stay registered, and a pending joinTimer
     * still fires, finding the view null.
     */
    @Override
    public void destroy() {
        stopTimer();
        mInMeetingView = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeInMeetingStartEvent(InMeetingStartEvent event) {
        // Removing the sticky event stops EventBus from delivering it again on a later register.
        EventBus.getDefault().removeStickyEvent(event);
        HCLog.info(TAG, " subscribeInMeetingResumeEvent needToShowMediaProjectionLostTipWhenForeground : "
            + needToShowMediaProjectionLostTipWhenForeground);
        if (needToShowMediaProjectionLostTipWhenForeground) {
            // This call also resets the flag, so the dialog is shown at most once per lost event.
            destroyMediaProjectionLostTip();
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                HCLog.info(TAG, " subscribeInMeetingResumeEvent not in conf ");
                return;
            }
            showMediaProjectionLostDialog();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeMediaProjectionLostEvent(MediaProjectionLostEvent event) {
        if (event == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        // Type 0 clears any old tip, then does nothing if no conference is running. If the resumed
        // activity is a meeting activity, the dialog shows now. Otherwise the flag is set and the
        // user is routed back, leaving the dialog to the start-event handler. Type 1 shows a
        // 10-second poor-network toast.
        switch (event.getType()) {
            case 0:
                // Runs before the flag is set below, because it resets the flag to false.
                destroyMediaProjectionLostTip();
                Activity resumeActivity = HCActivityManager.getInstance().getResumeActivity();
                boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
                HCLog.info(TAG, " subscribeMediaProjectionLostEvent resumeActivity : " + resumeActivity + " , isInConf : " + isInConf);
                if (!isInConf) {
                    return;
                }
                if (resumeActivity instanceof InMeetingBaseActivity) {
                    showMediaProjectionLostDialog();
                } else {
                    needToShowMediaProjectionLostTipWhenForeground = true;
                    ConfRouter.returnToConf();
                }
                break;
            case 1:
                ToastBuilder.getInstance().setContextReference(Utils.getApp())
                        .setText(Utils.getResContext().getString(R.string.hwmconf_poor_network_share_time_out))
                        .setDuration(10000).show();
                break;
            default:
                break;
        }
    }

    private void showMediaProjectionLostDialog() {
        // Only a meeting activity on top of the stack may host the dialog. Otherwise the dialog is
        // skipped with an error log. The reference is kept so destroyMediaProjectionLostTip can
        // dismiss it.
        Activity activity = HCActivityManager.getActivityStack().peek();
        if (!(activity instanceof InMeetingBaseActivity)) {
            HCLog.error(TAG, " showMediaProjectionLostDialog with wrong host : " + activity);
            return;
        }

        mediaProjectionLostTip = ConfUI.getiBaseDailogHandle().promptDialog(
                Utils.getResContext().getString(R.string.hwmconf_prompt),
                Utils.getResContext().getString(R.string.hwmconf_media_projection_lost),
                Utils.getResContext().getString(R.string.hwmconf_has_been_known),
                (dialog, button, isChecked) -> {
                    dialog.dismiss();
                }, activity);

    }

    private void destroyMediaProjectionLostTip() {
        // Clears the pending flag even when no dialog exists. Callers are conference end, a new
        // lost event and the meeting-start event.
        HCLog.info(TAG, " destroyMediaProjectionLostTip needToShowMediaProjectionLostTipWhenForeground : " + needToShowMediaProjectionLostTipWhenForeground);
        needToShowMediaProjectionLostTipWhenForeground = false;
        if (mediaProjectionLostTip != null) {
            mediaProjectionLostTip.dismiss();
            mediaProjectionLostTip = null;
        }
    }

    private void stopJoinDataConfTimer() {
        // Timer.cancel does not stop a task that is already running, so the task in
        // waitJoinDataConf checks that it is still current.
        if (joinTimer != null) {
            joinTimer.purge();
            joinTimer.cancel();
            joinTimer = null;
        }
    }

    @TimeConsume(limit = 200)
    private void shareAction() {
        //判断是否允许共享
        if (isNeedShowUnAllowShareTips()) {
            if (mInMeetingView != null) {
                String unAllowTips = NativeSDK.getConfStateApi().getConfSupportInviteShare()
                        ? Utils.getResContext().getString(R.string.hwmconf_unallow_share_tips)
                        : Utils.getResContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
                mInMeetingView.showToast(unAllowTips, Toast.LENGTH_LONG, Gravity.CENTER);
            }
            FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_NOT_ALLOW_SHARE;
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    errorCode.getErrorCode(), errorCode.getErrorDesc());
            return;
        }
        checkFloatWindowPermission();
    }

    /**
     * True only when all four hold. Example: an attendee (not host or co-host) in a locked
     * meeting, not invited and not sharing, gets true. The same attendee with an invitation gets
     * false.
     */
    private boolean isNeedShowUnAllowShareTips() {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        return !(confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST)
                && NativeSDK.getConfStateApi().getConfIsShareLocked() && !NativeSDK.getConfStateApi().getSelfIsInvitedShare()
                && !NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
    }

    //是否拥有抢共享权限
    public static boolean isSelfHasInterruptSharePermission() {
        boolean isHostOrCoHost = ConfRoleUtil.isHostOrCoHostSelf();
        InterruptSharePermission interruptSharePermission =
                NativeSDK.getConfStateApi().getInterruptSharePermission();
        boolean bHostOrCo = (isHostOrCoHost ||
                (NativeSDK.getConfStateApi().getConfIsShareLocked()
                        ? false : interruptSharePermission == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL)
        );
        return bHostOrCo;
    }

    /**
     * Confirming rechecks readiness through doClickShare and keeps whether the dialog shows again (its box
     * ticked: not again). Cancel closes it and declines an invitation to share.
     */
    private void showShareAlarmDialog() {
        HCLog.info(TAG, "showShareAlarmDialog");
        // The dialog, and its action counter, appear only while the view exists. Without a view,
        // the click ends silently.
        if (mInMeetingView != null) {
            mInMeetingView.showCheckboxDialog(Utils.getResContext().getString(R.string.hwmconf_swindle_warn),
                    Utils.getResContext().getString(R.string.hwmconf_prohibited_share),
                    Utils.getResContext().getString(R.string.hwmconf_secure_checkbos_message),
                    com.huawei.hwmmobileconfui.R.color.hwmconf_color_gray_666666, false,
                    (dialog, positiveBtn, isChooseCheckBox) -> {
                        dialog.dismiss();
                        // The readiness check runs before the preference is saved. Saving is
                        // asynchronous and its outcome is only logged.
                        doClickShare();
                        CheckableDialog checkableDialog = (CheckableDialog) dialog;
                        // A ticked box means the dialog should not appear again.
                        boolean showAgain = !checkableDialog.isChecked();
                        PrivateConfigImpl.getInstance(Utils.getApp()).setShowShareAlarmDialog(showAgain).subscribe(result -> {
                            HCLog.info(TAG, "setShowShareAlarmDialog succeeded");
                        }, throwable -> {
                            HCLog.error(TAG, throwable.toString());
                        });
                        // The UT click carries the checkbox state through buildSwindleJSON.
                        Foundation.getUTHandle().addUTUiUserClick("ShareTypeSelect", "swindle_warn_ok", buildSwindleJSON(checkableDialog.isChecked()));
                    }, (dialog, positiveBtn, isChooseCheckBox) -> {
                        dialog.dismiss();
                        // An invitation to share is declined with the share.
                        doRejectInviteShare();
                        Foundation.getUTHandle().addUTUiUserClick("ShareTypeSelect", "swindle_warn_cancel", null);
                    });
            Foundation.getUTHandle().addUTActionCounter("swindle_tip", "");
        }
    }

    /**
     * Builds {"no_swindle_warn": 1} when the box was ticked, else 0. On a JSONException the object
     * comes back without the key.
     */
    final JSONObject buildSwindleJSON(boolean isChecked) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("no_swindle_warn", isChecked ? 1 : 0);
        } catch (JSONException e) {
            HCLog.error(TAG, "buildSwindleJSON failed");
        }
        return jsonObject;
    }

    /**
     * Any earlier wait is cancelled, then a new Timer fires once after 30000 ms. The local
     * currentTimer lets the task detect that it was replaced.
     */
    private void waitJoinDataConf() {
        stopJoinDataConfTimer();
        final Timer currentTimer = new Timer();
        joinTimer = currentTimer;
        joinTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A task from a cancelled or replaced timer may still run, and this check makes
                // that stale task return without reporting.
                if (joinTimer != currentTimer) {
                    return;
                }
                ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                // An empty conference id is reported when meeting info is missing.
                String conId = baseInfo != null ? baseInfo.getConfId() : "";
                HCLog.info(TAG, "start sharing timeout addUTDataConfState");
                FunctionInterruptUTConstant.FunctionInterruptErrorCode errorCode =
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.SHARE_TIME_OUT;
                Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                        errorCode.getErrorCode(), errorCode.getErrorDesc());
                Foundation.getUTHandle().addUTDataConfState(conId,
                        DataConfConstant.DataConfStateType.HWM_START_SCREEN_SHARE.getTypeCode(), 1,
                        DataConfConstant.ConfShareErrorCode.START_SHARING_TIME_OUT.getErrorCode());
                handleJoinTimerCompleted();   //通知操作失败
                // The field is cleared only if it still holds this timer. Then a later connection
                // success finds no waiting click and handleContinueShare does nothing.
                if (joinTimer == currentTimer) {
                    joinTimer = null;
                }
            }
        }, 30000L);
    }
}
