/*
 * Moves the current user into a breakout conference: it builds a join request from the present
 * mic, speaker and camera state, sends it through the conference control API and then reacts to
 * the SDK's asynchronous notifications. The constructor registers a conference-manager and a
 * conference-control listener, and onDestroy removes both along with the join callbacks, so every
 * instance must be destroyed to stop receiving events. If the join fails because the breakout has
 * ended or not started, a flag is set, and the next breakout-connected notification finishes as a
 * return to the main conference instead. Both endings post a sticky tip event, restore the audio
 * route and report success to the view.
 */
package com.huawei.hwmconf.presentation.presenter.transition;

import android.view.Gravity;
import android.widget.Toast;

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
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RemindableSdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorDataWrapper;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinBreakoutConfByIdParam;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 切入子会议
 *
 */
public class SubConfTransitionPresenter extends ConfTransitionPresenter {
    private static final String TAG = SubConfTransitionPresenter.class.getSimpleName();

    /**
     * When true, a breakout-connected notification is handled as a return to the main conference.
     * Only the CMS_BREAKOUT_CONF_END_OR_NOT_START join failure sets it, and nothing in this class
     * clears it.
     */
    private boolean hackJoinMainConf = false;

    /**
     * Both listeners are registered once the superclass has stored transitionView, so
     * notifications can arrive from here until onDestroy removes them.
     */
    public SubConfTransitionPresenter(IConfTransitionView transitionView) {
        super(transitionView);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback);
    }

    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
            HCLog.info(TAG, "onConfEndedNotify " + sdkerr);
            // Every conference end is forwarded to the view, whatever the error code.
            transitionView.onConfEnd();
        }

        @Override
        public void onJoinBreakoutConfFailedNotify(SDKERR sdkerr, String s, JoinConfFailedInfo joinConfFailedInfo) {
            // Only this error switches to the main-conference path and shows the "returning" tip.
            // Any other error is only logged here.
            if (sdkerr == SDKERR.CMS_BREAKOUT_CONF_END_OR_NOT_START) {
                HCLog.info(TAG, "process onJoinBreakoutConfFailedNotify " + sdkerr);
                hackJoinMainConf = true;
                transitionView.onSwitchTips(Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_closed_returning_to_mainroom));
            } else {
                HCLog.error(TAG, "not process onJoinBreakoutConfFailedNotify " + sdkerr);
            }
        }
    };


    private ConfCtrlNotifyCallback confCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // The mode is set to breakout before destroyed is checked, so it changes even for a
            // destroyed presenter. The main-conference path later overwrites it.
            ConfUiStrategyFactory.setCurrentConfUiMode(ConfUiMode.MODE_BREAK_OUT_CONF);
            if (!destroyed) {
                if (hackJoinMainConf) {
                    processHackJoinMainConfConnected();
                }else {
                    onSubConfConnected();
                }
            } else {
                HCLog.info(TAG, "MainConfTransitionPresenter onConfConnectedNotify while destroyed");
            }
        }
    };

    /**
     * The tip depends on how the switch began. With byAnswerAskHelp set, it is a fixed success
     * text plus uiTipName and the code 10001. Otherwise uiTipName is formatted into the "you
     * joined" text. The event is sticky, so a subscriber that registers later still gets it.
     */
    private void onSubConfConnected() {
        if (SubConfTransitionPresenter.this.byAnswerAskHelp) {
            final String content = Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_join_successfully);
            EventBus.getDefault().postSticky(new EnterInMeetingTipsEvent(uiTipName, content, 10001));
        } else {
            final String content = String.format(Utils.getResContext().
                    getString(R.string.hwmconf_breakoutrooms_you_joined), uiTipName);
            EventBus.getDefault().postSticky(new EnterInMeetingTipsEvent(content));
        }
        restoreAudioRoute();
        transitionView.onTransitionSuccess();
    }

    /**
     * Resets the UI mode to main conference, undoing the breakout mode the caller just set. If the
     * presenter is still alive, it posts the returned tip, reports success, refreshes the
     * main-conference bubble tip mode and restores audio.
     */
    private void processHackJoinMainConfConnected() {
        ConfUiStrategyFactory.setCurrentConfUiMode(ConfUiMode.MODE_MAIN_CONF);
        if (!destroyed) {
            final String tipContent = Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_returned_to_mainroom);
            EventBus.getDefault().postSticky(new EnterInMeetingTipsEvent(tipContent, 10001));
            transitionView.onTransitionSuccess();
            updateBreakoutTipModeOnHackMode();
            restoreAudioRoute();
        } else {
            HCLog.info(TAG, "onConfConnectedNotify while destroyed");
        }
    }

    /**
     * Works out the main-conference bubble tip mode from the SDK's breakout state and the user's
     * own role.
     */
    private void updateBreakoutTipModeOnHackMode() {
        BreakoutConfStatus breakoutConfStatus = NativeSDK.getConfStateApi().getBreakoutConfState();
        boolean inBreakOutConf = BreakOutConfHelper.fakeInBreakoutConfState(breakoutConfStatus);
        BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode mode;
        if (inBreakOutConf) {
            final boolean hostCohost = ConfRoleUtil.isHostOrCoHostSelf();
            // Hosts and co-hosts get the host mode whenever fakeInBreakoutConfState accepts the
            // state.
            if (hostCohost) {
                mode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_HOST_JOIN_SUB_CONF;
            } else {
                // An attendee gets the common mode when the state is BC_STATUS_IN and a breakout
                // is assigned, or when free access is on. For example, BC_STATUS_IN with no
                // assignment and no free access gives MODE_UNKNOWN.
                final boolean bcStatusIn = (breakoutConfStatus == BreakoutConfStatus.BC_STATUS_IN
                        && BreakOutConfHelper.hasAssignedBreakoutConf()) || BreakOutConfHelper.isFreeAccess();
                if (bcStatusIn) {
                    mode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.
                            MODE_ATTENDEE_COMMON_JOIN_SUB_CONF;
                } else {
                    mode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_UNKNOWN;
                }
            }
        } else {
            HCLog.info(TAG, "breakoutConfStatus not valid " + breakoutConfStatus);
            mode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_UNKNOWN;
        }
        // Every branch assigns mode, so the helper is always called, with MODE_UNKNOWN when no
        // rule matches.
        BreakOutConfHelper.switchMainConfTipMode(mode);
    }

    /**
     * Removes what CallbackManager holds under the "joinBreakoutConfById" key. onDestroy calls it
     * after unregistering the notify listeners.
     */
    private void clearJoinConfCallback() {
        CallbackManager.getInstance().removeCallbacks("joinBreakoutConfById");
    }

    @Override
    public void enterBreakoutConf(String breakoutId) {
        HCLog.info(TAG, "enterBreakoutConf " + breakoutId);
        // enterBreakoutConf and enterOtherBreakoutConf share this one join path and differ only in
        // their log text.
        doJoinBreakoutConf(breakoutId);
    }

    @Override
    public void enterOtherBreakoutConf(String breakoutId) {
        HCLog.info(TAG, "enterOtherBreakoutConf " + breakoutId);
        doJoinBreakoutConf(breakoutId);
    }

    private void doJoinBreakoutConf(String breakoutId) {
        // 切会前清一次数据
        ConfUIState.getInstance().resetSubConfUiState();

        JoinBreakoutConfByIdParam param = new JoinBreakoutConfByIdParam();
        param.setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
        param.setIsSpkOn(NativeSDK.getDeviceMgrApi().getSpeakState());
        // The camera counts as on only for DEVICE_ON. The mic and speaker states are passed on as
        // the device API returns them.
        param.setIsCamOn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
        param.setBreakoutID(breakoutId);
        NativeSDK.getConfCtrlApi().joinBreakoutConfById(param, new SdkCallbackWithErrorDataWrapper<>(
                new RemindableSdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                    @Override
                    public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                        HCLog.info(TAG, "doJoinBreakoutConf success");
                        ConfUIState.getInstance().setMoveBreakoutConfAttendeeInfo(null);
                        ConfUIState.getInstance().setBreakoutId(breakoutId);
                        ConfUIState.getInstance().setBreakoutName(uiTipName);
                        restoreAudioRoute();
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
                        HCLog.error(TAG, "doJoinBreakoutConf failed " + sdkerr);
                        transitionView.onTransitionFail();
                    }

                    @Override
                    public void onRemind(@NonNull SDKERR sdkerr) {
                        ToastBuilder.showToast(Utils.getResContext().
                                getString(R.string.hwmconf_breakoutrooms_join_failed), Toast.LENGTH_SHORT,
                                Gravity.CENTER);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super.onDestroy, so no SDK notification reaches this
        // presenter once teardown has started.
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(confCtrlNotifyCallback);
        clearJoinConfCallback();
        super.onDestroy();
    }
}
