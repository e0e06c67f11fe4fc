package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.AllowRenameState;
import com.huawei.hwmconf.presentation.eventbus.InviteShareState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议状态相关监听: the meeting's state changes that the meeting screen follows (rename allowed,
 * invited to share, share locked, own join status).
 */
public class ConfStateObserver {

    private static final String TAG = ConfStateObserver.class.getSimpleName();

    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsAllowRenameChanged(boolean isAllowRename) {
            HCLog.info(TAG, " onConfIsAllowRenameChanged isAllowRename: " + isAllowRename);
            EventBus.getDefault().post(new AllowRenameState(isAllowRename));
        }

        @Override
        public void onSelfIsInviteShareChanged(boolean isInviteShare) {
            HCLog.info(TAG, " onSelfIsInviteShareChanged isInviteShare: " + isInviteShare);
            ConfUIConfig.getInstance().setInviteShare(isInviteShare);
            EventBus.getDefault().post(new InviteShareState(isInviteShare, isInviteShare));
        }

        @Override
        public void onConfIsShareLockedChanged(boolean isShareLocked) {
            ConfUIConfig.getInstance().setShareLocked(isShareLocked);
        }

        @Override
        public void onConfIsLockedChanged(boolean isLocked) {
            ConfUIConfig.getInstance().setConfLocked(isLocked);
        }

        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo info) {
            ConfUIConfig.getInstance().setRecordChanged(true);
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType type) {
            HCLog.info(TAG, " onJoinStatusChanged type: " + type);
        }
    };

    public static ConfStateObserver getInstance() {
        return ConfStateObserverHolder.instance;
    }

    private ConfStateObserver() {
        init();
    }

    public static class ConfStateObserverHolder {
        private static ConfStateObserver instance = new ConfStateObserver();

        private ConfStateObserverHolder() {
        }
    }

    private void init() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * The meeting-state dialogs' handlers (ConfStateObserver$N) log under this class's tag.
     */
    static String access$100() {
        return TAG;
    }
}
