package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.param.RecordRequestParam;

/**
 * 会控相关监听: control requests that arrive while no meeting screen listens are kept in
 * ConfUIConfig for the screen to take up; the rest is logged.
 */
public class ConfCtrlObserver {

    private static final String TAG = ConfCtrlObserver.class.getSimpleName();

    private ConfCtrlNotifyCallback mConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam) {
            HCLog.info(TAG, " onLocalRecordPermissionRequestNotify ");
            ConfUIConfig.getInstance().setRequestRecord(true);
        }

        @Override
        public void onWebsocketAuthFail() {
            HCLog.error(TAG, " onWebsocketAuthFail ");
        }

        @Override
        public void onSpecifiedAttendeeLeaveNotify(int attendeeId) {
            HCLog.info(TAG, " onSpecifiedAttendeeLeaveNotify attendeeId: " + attendeeId);
        }
    };

    public static ConfCtrlObserver getInstance() {
        return ConfCtrlObserverHolder.instance;
    }

    private ConfCtrlObserver() {
        init();
    }

    public static class ConfCtrlObserverHolder {
        private static ConfCtrlObserver instance = new ConfCtrlObserver();

        private ConfCtrlObserverHolder() {
        }
    }

    private void init() {
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
    }

}
