/*
 * Handles the return from a breakout room to the main conference. The constructor registers
 * conference-manager and conference-control notify callbacks. backToMainConf sends the
 * returnMainconf request with the current mic, speaker and camera states. Success of the move is
 * reported through either connected notification, which leads into processConfConnected. That
 * method switches the UI mode, posts an in-meeting tip, tells the view, refreshes the breakout
 * bubble tip mode and restores the audio route. onDestroy unregisters both callbacks and drops the
 * pending request callbacks before the base class marks the presenter destroyed.
 */
package com.huawei.hwmconf.presentation.presenter.transition;

import android.view.Gravity;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.eventbus.EnterInMeetingTipsEvent;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakOutConfHelper;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RemindableSdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorDataWrapper;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import org.greenrobot.eventbus.EventBus;

public class MainConfTransitionPresenter extends ConfTransitionPresenter {
    private static final String TAG = MainConfTransitionPresenter.class.getSimpleName();

    /**
     * Main-conference notifications. A connect or an end here finishes the transition one way or
     * the other.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            HCLog.error(TAG, "report unexpected onConfConnectedNotify");
            if (confConnectedInfo != null) {
                // A result object that carries only the media type is enough to set up rendering
                // and the in-call audio route as a normal join would.
                ConfBaseInfo joinConfResultInfo = new JoinConfResultInfo();
                joinConfResultInfo.setMediaType(confConnectedInfo.getConfMediaType());
                RenderHelper.init(joinConfResultInfo);
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(joinConfResultInfo);
            } else {
                HCLog.error(TAG, "confConnectedInfo null");
            }

            // Runs even when the info is null, so the UI still leaves the transition screen.
            processConfConnected();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String cause, ConfEndInfo confEndInfo) {
            HCLog.info(TAG, "onConfEndedNotify " + sdkerr);
            transitionView.onConfEnd();
        }
    };

    /**
     * The breakout-level connect notification is treated the same as a main-conference connect.
     */
    private ConfCtrlNotifyCallback confCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            HCLog.info(TAG, "main conf onBreakoutConfConnectedNotify");
            processConfConnected();
        }
    };

    public MainConfTransitionPresenter(IConfTransitionView transitionView) {
        super(transitionView);
        // Both registrations last until onDestroy removes them. Without that removal the SDK would
        // keep calling into this presenter.
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback);
    }

    /**
     * The UI mode is switched to main conference even after destroy. Only the tip, the view
     * callbacks, the tip-mode update and the audio restore are skipped.
     */
    private void processConfConnected() {
        ConfUiStrategyFactory.setCurrentConfUiMode(ConfUiMode.MODE_MAIN_CONF);
        if (!destroyed) {
            String tipMessage = Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_returned_to_mainroom);
            EventBus.getDefault().postSticky(new EnterInMeetingTipsEvent(tipMessage, 10001));
            transitionView.onTransitionSuccess();
            updateBreakoutTipMode();
            restoreAudioRoute();
        } else {
            HCLog.info(TAG, "onConfConnectedNotify while destroyed");
        }
    }

    /**
     * Picks the bubble tip mode from the breakout state. It stays MODE_UNKNOWN unless the
     * fakeInBreakoutConfState check passes. Hosts and co-hosts get MODE_HOST_JOIN_SUB_CONF.
     * Because && binds tighter than ||, free access alone gives the attendee mode. Without free
     * access, an attendee needs both BC_STATUS_IN and an assigned room.
     */
    private void updateBreakoutTipMode() {
        BreakoutConfStatus breakoutConfStatus = NativeSDK.getConfStateApi().getBreakoutConfState();
        BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode breakoutMainConfTipMode =
            BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_UNKNOWN;

        if (!BreakOutConfHelper.fakeInBreakoutConfState(breakoutConfStatus)) {
            HCLog.info(TAG, "breakoutConfStatus not valid " + breakoutConfStatus);
        } else if (ConfRoleUtil.isHostOrCoHostSelf()) {
            breakoutMainConfTipMode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_HOST_JOIN_SUB_CONF;
        } else if (breakoutConfStatus == BreakoutConfStatus.BC_STATUS_IN && BreakOutConfHelper.hasAssignedBreakoutConf()
            || BreakOutConfHelper.isFreeAccess()) {
            breakoutMainConfTipMode =
                BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF;
        }

        // Called in every case, so MODE_UNKNOWN is also applied when no condition matched.
        BreakOutConfHelper.switchMainConfTipMode(breakoutMainConfTipMode);
    }

    @Override
    public void backToMainConf() {
        // Runs before the guard below, so the sub-conference UI state is reset even when the
        // return fails straight away.
        ConfUIState.getInstance().resetSubConfUiState();

        ReturnConfParam returnConfParam = new ReturnConfParam();
        returnConfParam.setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
        returnConfParam.setIsSpkOn(NativeSDK.getDeviceMgrApi().getSpeakState());
        // The camera counts as on only for DEVICE_ON; any other DeviceStatus sends false.
        returnConfParam.setIsCamOn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);

        // Without breakout main-conference info there is nothing to return to. The view is told of
        // failure and no SDK request is made.
        if (BreakOutConfHelper.getBreakoutMainConfInfo() == null) {
            HCLog.error(TAG, "enterOtherBreakoutConf no BreakoutMainConfInfo");
            transitionView.onTransitionFail();
            return;
        }

        NativeSDK.getConfCtrlApi().returnMainconf(returnConfParam,
            new SdkCallbackWithErrorDataWrapper<>(
                new RemindableSdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                    @Override
                    public void onFailed(SDKERR error, JoinConfFailedInfo data) {
                        HCLog.error(TAG, "backToMainConf failed " + error);
                        transitionView.onTransitionFail();
                    }

                    @Override
                    public void onRemind(@NonNull SDKERR errCode) {
                        ToastBuilder.showToast(
                            Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_return_failed), 0,
                            Gravity.CENTER);
                    }

                    @Override
                    public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                        HCLog.info(TAG, "backToMainConf success");
                        restoreAudioRoute();
                    }
                }));
    }

    /**
     * Drops callbacks kept in CallbackManager under the "returnMainconf" key, so a late result
     * does not reach this presenter after destroy.
     */
    private void clearJoinConfCallback() {
        CallbackManager.getInstance().removeCallbacks("returnMainconf");
    }

    @Override
    public void onDestroy() {
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(confCtrlNotifyCallback);
        clearJoinConfCallback();
        // Comes last, so the destroyed flag is set only after the callbacks are unregistered.
        super.onDestroy();
    }
}
