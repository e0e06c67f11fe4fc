package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

/**
 * 本端共享相关监听: when the engine stops this device's share or reports it broken, the screen
 * capture is given up.
 */
public class ShareObserver {

    private static final String TAG = ShareObserver.class.getSimpleName();

    private PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback = new PrivateConfShareNotifyCallback() {
        @Override
        public void onShareStoppedNotify(boolean showSharingText) {
            HCLog.info(TAG, " onShareStoppedNotify ");
            releaseProjection();
        }

        @Override
        public void onDataShareErrorNotify(boolean showWarningText, SDKERR err) {
            HCLog.error(TAG, " onDataShareErrorNotify err: " + err);
            releaseProjection();
        }
    };

    public static ShareObserver getInstance() {
        return ShareObserverHolder.instance;
    }

    private ShareObserver() {
        init();
    }

    public static class ShareObserverHolder {
        private static ShareObserver instance = new ShareObserver();

        private ShareObserverHolder() {
        }
    }

    private void init() {
        ChatPermissionSdkWrapper.getInstance().addPrivateConfShareNotifyCallback(mPrivateConfShareNotifyCallback);
    }

    private void releaseProjection() {
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            ScreenShareManager.getInstance().releaseProjectionLocked();
        }
    }

}
