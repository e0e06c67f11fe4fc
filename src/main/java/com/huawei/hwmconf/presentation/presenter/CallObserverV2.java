package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.InMeetingFinishEvent;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * 呼叫相关监听: a two-party call's end clears the call's UI state and closes the meeting screen.
 */
public class CallObserverV2 {

    private static final String TAG = CallObserverV2.class.getSimpleName();

    private PrivateConfCallNotifyCallback mCallNotifyCallback = new PrivateConfCallNotifyCallback() {
        @Override
        public void onEndCallNotify(CallRecordInfo callRecordInfo) {
            HCLog.info(TAG, " onEndCallNotify callType: " + (callRecordInfo == null ? null : callRecordInfo.getCallType()));
            ConfUIConfig.getInstance().setCallIncoming(false);
            ConfUIConfig.getInstance().setStartCallSucceed(false);
            EventBus.getDefault().post(new InMeetingFinishEvent());
        }
    };

    public static CallObserverV2 getInstance() {
        return CallObserverV2Holder.instance;
    }

    private CallObserverV2() {
        init();
    }

    public static class CallObserverV2Holder {
        private static CallObserverV2 instance = new CallObserverV2();

        private CallObserverV2Holder() {
        }
    }

    private void init() {
        ChatPermissionSdkWrapper.getInstance().addCallNotifyCallback(mCallNotifyCallback);
    }

}
