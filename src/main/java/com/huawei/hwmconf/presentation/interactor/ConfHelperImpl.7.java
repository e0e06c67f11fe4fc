/*
 * Connects the in-meeting screen to conference events. It registers SDK notification callbacks and
 * an event bus subscription, and fills the meeting view from intent extras and SDK state. It also
 * turns user actions (accepting a call, exiting, raising a hand) into SDK or helper calls and
 * shows their results as dialogs or toasts. The view reference is shared state: most methods
 * return early when it is null, and destroy clears it, so asynchronous results that arrive later
 * skip their UI work. exit and destroy work together through isNeedCreateFloat: exit sets it
 * before leaving the screen, and destroy consumes it to decide whether to show the floating
 * window.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmchat.util.CameraOrientation;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;

public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = null;

    private InMeetingView inMeetingView;

    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;
    private ConfStateNotifyCallback confStateNotifyCallback;
    private ConfMgrNotifyCallback confMgrNotifyCallback;
    private ConfCtrlNotifyCallback confCtrlNotifyCallback;
    private ConfDeviceNotifyCallback confDeviceNotifyCallback;

    /**
     * Set to true by exit only after overlay permission is confirmed. destroy reads it to show the
     * floating window at most once, and always resets it to false.
     */
    private boolean isNeedCreateFloat;

    /**
     * Counts the polling ticks in destroy. It is reset to 0 before polling starts; when it reaches
     * 10, a float request that is still pending is dropped.
     */
    private int countDestroy;

    /**
     * Acts only for encrypted calls: it hides the rotate control and shows the encryption
     * description. The encryption image is made visible only when isNsdkReady is also true.
     */
    private void updateEncryptCallView() {
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            inMeetingView.setRotateScreenVisibility(View.GONE);
            inMeetingView.showEncryptionConfDesc(true);
            if (ConfUIConfig.getInstance().isNsdkReady()) {
                inMeetingView.setEncryptionConfImageVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void acceptConf(boolean isAccept, Boolean isConfirm) {
        // The accept flow is delegated to the handler from ConfUI, which later passes its result
        // to acceptConfResult together with the caller's original flags.
        ConfUI.getCallOrConfAcceptDifferenceHandle()
                .dealInComingConf(result -> acceptConfResult(isAccept, isConfirm, result));
    }

    @Override
    public void addListener() {
        HCLog.info(TAG, " addListener " + this);
        // The two state callbacks go to the same state API, and the other three go to their own
        // APIs. The callback fields are passed as they stand, so they must be assigned before
        // addListener runs.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confHelperStateNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(confDeviceNotifyCallback);
        registerListenerService();

        // EventBus throws if the same instance is registered twice, so addListener must run only
        // once per instance before a matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void anonymousJoinConfInitData(Intent intent) {
        if (intent == null) {
            return;
        }
        // Both extras default to true, so an intent without them is treated as mic and camera on.
        boolean isOpenMic = intent.getBooleanExtra("isOpenMic", true);
        boolean isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);

        // The extras are read before this check, but nothing is applied once the view is gone.
        if (inMeetingView == null) {
            return;
        }
        inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        // The mic button receives the negated flag while the camera button receives its flag
        // directly. For example, isOpenMic=true gives updateMicBtn(false).
        inMeetingView.updateMicBtn(!isOpenMic);
        inMeetingView.updateCameraBtn(isOpenCamera);
        inMeetingView.setToolbarVisibility(View.VISIBLE);
        ConfRoleStrategyFactory.getStrategy().switchVideoView(inMeetingView);
        // The toolbar is made visible but disabled at this point.
        inMeetingView.setConfToolbarEnable(false);
        if (!ConfUI.isShowExitBtn()) {
            inMeetingView.setExitBtnVisibility(View.GONE);
        }
        confHelperStateNotifyCallback.initChatBtn();
        confHelperStateNotifyCallback.initAudienceJoinBtn();
        initWaitingRoomView();
        confHelperStateNotifyCallback.initChatMessageLayout();
    }

    @Override
    public void destroy() {
        // Timers are stopped first so none of them tick after the view reference is cleared at the
        // end.
        cancelTimer();
        stopConfTimer();
        ConfUIConfig.getInstance().setNeedShowWaitingDialog(false);
        if (isNeedCreateFloat) {
            // While the participant screen is still open, the float window cannot be shown yet, so
            // the code polls for it to close instead.
            if (ParticipantActivity.isInParticipantActivity) {
                countDestroy = 0;
                // Poll up to 10 times until the participant page is left, then show the float window
                Observable.intervalRange(0, 10, 100, 100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long s) throws Exception {
                                // intervalRange(0, 10, 100, 100 ms) emits 10 ticks: the first
                                // after 100 ms, then one every 100 ms, so polling lasts about one
                                // second. Each tick runs on the main thread.
                                Activity curActivity = HCActivityManager.getInstance().getCurActivity();
                                countDestroy++;
                                // The window is shown only when the current activity is neither a
                                // meeting nor a participant screen, the participant flag is
                                // cleared and the request is still pending. Clearing the flag
                                // makes the remaining ticks do nothing.
                                if (!(curActivity instanceof InMeetingView)
                                        && !(curActivity instanceof ParticipantActivity)
                                        && !ParticipantActivity.isInParticipantActivity
                                        && isNeedCreateFloat) {
                                    FloatWindowsManager.getInstance().showFloatWindow();
                                    isNeedCreateFloat = false;
                                }
                                // On the tenth tick, a request that was never fulfilled is
                                // dropped, so no window appears later.
                                if (isNeedCreateFloat && countDestroy == 10) {
                                    isNeedCreateFloat = false;
                                }
                            }
                        }, e -> HCLog.error(TAG, e.toString()));
            } else {
                HCActivityManager.getInstance().setMarkedWaitingForFinished(false);
                Activity resumeActivity = HCActivityManager.getInstance().getResumeActivity();
                // If a meeting screen is already resumed again, the user is back in the meeting
                // and no floating window is shown.
                if (resumeActivity instanceof InMeetingView) {
                    HCLog.info(TAG, "destroy, do not show float window when curActivity (" + resumeActivity
                            + ") is InMeetingView");
                } else {
                    FloatWindowsManager.getInstance().showFloatWindow();
                }
                // The flag is cleared in both branches, so a later destroy does not show the
                // window again.
                isNeedCreateFloat = false;
            }
        }
        // The view is cleared after polling is scheduled. The polling consumer does not use the
        // view, so it is unaffected.
        inMeetingView = null;
    }

    @Override
    public void exit() {
        if (inMeetingView == null) {
            HCLog.info(TAG, " exit mInMeetingView is null ");
            return;
        }
        // Exit continues only while the conference is connected or the user is in the waiting
        // room. Otherwise it returns silently.
        if (!NativeSDK.getConfStateApi().getConfIsConnected() && !isInWaitingRoom()) {
            HCLog.info(TAG, " conf is not connected ");
            return;
        }
        // Without overlay permission, a dialog is shown and the screen stays open.
        // isNeedCreateFloat is left untouched, so no window is shown on destroy.
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            inMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_apply_folat_win_permission_tip),
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                        exitDialogResult(dialog, button, which);
                    });
            return;
        }
        // The flag must be set before finishOrGoHome, so that the destroy triggered by leaving the
        // screen sees it.
        isNeedCreateFloat = true;
        inMeetingView.finishOrGoHome();
    }

    @Override
    public void floatWindowReturnConf() {
        if (null == inMeetingView) {
            HCLog.error(TAG, "mInMeetingView is null");
            return;
        }
        // Only in magic-window layouts: rotations 1 and 3 are copied into the camera orientation
        // unchanged. Any other value, such as 0, leaves the camera orientation as it was.
        if (LayoutUtil.isUseMagicWindow(Utils.getApp())) {
            int currDispalyRotation = LayoutUtil.getCurrDispalyRotation(inMeetingView.getActivity());
            if (currDispalyRotation == 1) {
                CameraOrientation.setCameraOrientation(1);
            } else if (currDispalyRotation == 3) {
                CameraOrientation.setCameraOrientation(3);
            } else {
                HCLog.info(TAG, "floatWindowReturnConf run else");
            }
        }
    }

    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo) {
        HCLog.info(TAG, " handleConfEnded result: " + result);
        // The foreground service is stopped whether or not a view exists.
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        if (inMeetingView != null) {
            // The dialog saying another host ended the meeting takes priority over the generic end
            // dialog. If neither applies, no dialog is shown but recycle still runs.
            if (confEndInfo != null && confEndInfo.getIsClosedByOtherHost()) {
                inMeetingView.showAlertDialog(
                        String.format(
                                Utils.getResContext().getString(R.string.hwmconf_host_ended_meeting),
                                confEndInfo.getOtherHost()),
                        Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                        false,
                        Gravity.CENTER,
                        (dialog, button, which) -> {
                            handleConfEndedDialogResult(result, dialog, button, which);
                        });
            } else if (needShowConfEndConfirmDialog(result)) {
                inMeetingView.showConfEndConfirmDialog(result);
            }
        }
        recycle();
    }

    @Override
    public void handleRaiseHandsUp(int attendeeId, boolean isRaise) {
        // An audience member in a paused webinar cannot raise a hand. A 5000 ms toast is shown
        // instead, and no SDK call is made.
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        if (ConfUIConfig.getInstance().isAudience() && isPause) {
            ToastBuilder.getInstance2()
                    .setContextReference(Utils.getApp())
                    .setText(Utils.getResContext().getString(R.string.hwmconf_webinar_pause_and_unable_hand))
                    .setDuration(5000)
                    .show();
            return;
        }
        // The SDK reports its result asynchronously. Each callback checks the view for null
        // because destroy may have cleared it in the meantime.
        NativeSDK.getConfCtrlApi().attendeeHandsup(attendeeId, isRaise, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (inMeetingView != null) {
                    if (isRaise) {
                        inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_hands_up_tips), 2000,
                                Gravity.CENTER);
                    } else {
                        inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_hands_down_tips), 2000,
                                Gravity.CENTER);
                    }
                    // The hands button changes only after the SDK confirms success, so a failure
                    // leaves it as it was.
                    inMeetingView.updateHandsBtn(isRaise);
                }
            }

            @Override
            public void onFailed(SDKERR sdKerr) {
                // Only whether attendeeId is 0 is logged, not the id itself.
                HCLog.error(TAG, "attendeeHandsup failed: " + sdKerr + ", isRaise: " + isRaise
                        + ", userId is 0? " + (attendeeId == 0));
            }

            @Override
            public void onRemind(@NonNull SDKERR sdKerr) {
                // The message is chosen in order: a formatted text for a timeout, otherwise the
                // factory message, otherwise a generic failure text. For example, a timeout while
                // raising gives the timeout string filled with the hand-up word.
                String errorMessage = ErrorMessageFactory.create(sdKerr);
                if (sdKerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errorMessage = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            isRaise ? Utils.getResContext().getString(R.string.hwmconf_handup)
                                    : Utils.getResContext().getString(R.string.hwmconf_put_hands_down));
                }
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = isRaise ? Utils.getResContext().getString(R.string.hwmconf_hands_up_fail)
                            : Utils.getResContext().getString(R.string.hwmconf_hands_down_fail);
                }
                if (inMeetingView != null) {
                    inMeetingView.showToast(errorMessage, 2000, Gravity.CENTER);
                }
            }
        }));
    }
}
