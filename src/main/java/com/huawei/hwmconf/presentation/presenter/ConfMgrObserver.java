package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.GoRouteOtherActivityNotify;
import com.huawei.hwmconf.presentation.eventbus.InMeetingFinishEvent;
import com.huawei.hwmconf.presentation.eventbus.IncomingState;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议管理相关监听: a meeting's invitation, connection and end, turned into the meeting screen's events.
 * An invitation is kept and opens the meeting screen on its incoming page; the meeting it connects
 * ends the ringing. An end that comes before the meeting connected is a failed join (sticky, the
 * screen may not be up yet); an end after it closes the meeting screen and routes on with the end reason.
 */
public class ConfMgrObserver {

    private static final String TAG = ConfMgrObserver.class.getSimpleName();

    private boolean isConnected;

    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            HCLog.info(TAG, " onConfConnectedNotify ");
            isConnected = true;
            if (ConfUIConfig.getInstance().isConfIncoming()) {
                ConfUIConfig.getInstance().clearIncomingCall();
                EventBus.getDefault().post(new IncomingState(false));
            }
        }

        @Override
        public void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo) {
            HCLog.info(TAG, " onConfIncomingNotify ");
            ConfUIConfig.getInstance().setConfIncoming(true);
            ConfUIConfig.getInstance().setConfIncomingInfo(confIncomingInfo);
            ConfUIConfig.getInstance().setConfIncomingInfoBackup(confIncomingInfo);
            EventBus.getDefault().post(new IncomingState(true));
            ConfRouter.actionNewIncomingConfEx(confIncomingInfo, HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER
                    == ConfUI.getInComingHandle().answerTypeOnConfIncoming());
        }

        @Override
        public void onConfEndedNotify(SDKERR result, String message, ConfEndInfo confEndInfo) {
            HCLog.info(TAG, " onConfEndedNotify result: " + result + " connected: " + isConnected);
            if (!isConnected) {
                EventBus.getDefault().postSticky(new JoinConfFailedState(result, message));
                return;
            }
            isConnected = false;
            EventBus.getDefault().post(new GoRouteOtherActivityNotify(result.getValue()));
            EventBus.getDefault().post(new InMeetingFinishEvent());
        }
    };

    public static ConfMgrObserver getInstance() {
        return ConfMgrObserverHolder.instance;
    }

    private ConfMgrObserver() {
        init();
    }

    public static class ConfMgrObserverHolder {
        private static ConfMgrObserver instance = new ConfMgrObserver();

        private ConfMgrObserverHolder() {
        }
    }

    private void init() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

}
