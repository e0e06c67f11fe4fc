/*
 * Receives screen-share notifications from the native conference SDK and turns them into UI
 * reactions: log entries, toasts, a ConfMsgHandler data-change notice and EventBus objects. A
 * lazily created singleton registers two callback objects with the share API and the private
 * data-conference API once, from its constructor. Each SDK notification then runs through one
 * callback method. Shared UI state, such as the share name and the annotation-button flag, is
 * written to ConfUIConfig rather than kept here. Callers only need getInstance() to make the
 * registration happen.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.DataconfLeaveWhenRecvingEvent;
import com.huawei.hwmconf.presentation.eventbus.ShareNameState;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 会中共享相关监听
 */
public class ConfShareObserver {

    private static String TAG = ConfShareObserver.class.getSimpleName();

    /**
     * Field initialisers run before the constructor body, so both callbacks already exist when
     * init() registers them.
     */
    private ConfShareNotifyCallback mConfShareNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus) {
            HCLog.info(TAG, " onShareConnectStatusChanged state: " + shareConnectStatus);
            if (shareConnectStatus == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                // 通知共享已经连接
                ConfMsgHandler.getInstance().noticeDataChange(200009, null);
            } else if (shareConnectStatus == ShareConnectStatus.SHARE_CONNECTED_FAILED
                && ScreenShareManager.getInstance().isScreenSharing()) {
                // The failure toast appears only while this device is screen sharing. It is posted
                // to the global handler so it is built on that handler's thread, and it stays up
                // for 5000 ms.
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(Utils.getResContext().getString(R.string.hwmconf_reconnecting_tip)).setDuration(5000).show());
            }
        }

        @Override
        public void onSharingUserInfoChanged(AttendeeInfo attendeeInfo) {
            // A null attendee returns early, so neither ConfUIConfig nor the ShareNameState
            // receives a null name.
            if (attendeeInfo == null) {
                HCLog.error(TAG, " onShareUserChanged shareUser is null ");
                return;
            }
            HCLog.info(TAG, " onShareUserChanged start, userId : " + attendeeInfo.getUserId()
                + ",userName : " + StringUtil.formatName(attendeeInfo.getName()));
            // The name is stored before the ShareNameState is passed to EventBus, so ConfUIConfig
            // already holds the new name when that call runs.
            ConfUIConfig.getInstance().setShareName(attendeeInfo.getName());
            EventBus.getDefault().post(new ShareNameState(attendeeInfo.getUserId(), attendeeInfo.getName()));
        }

        @Override
        public void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {
            // Each watching status maps to exactly one event. START also sets the
            // annotation-button flag.
            if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_START) {
                // 可以开始观看共享
                EventBus.getDefault().post(new DataShareState(DataShareState.State.START));
                // The flag is only set here on START; nothing in this class clears it on STOP or
                // ERROR.
                ConfUIConfig.getInstance().setNeedActiveAnnotationBtn(true);
            } else if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                // 已收到共享数据
                ConfShareUtHelper.addRecvShareDataSuccessTrack();
                EventBus.getDefault().post(new DataShareState(DataShareState.State.RECV));
            } else if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                // 共享结束
                EventBus.getDefault().post(new DataShareState(DataShareState.State.STOP));
            } else if (shareWatchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR) {
                // 观看共享出错
                EventBus.getDefault().post(new DataconfLeaveWhenRecvingEvent(true));
            } else {
                // Any other status, including values added to the enum later, is only logged.
                HCLog.warn(TAG, " onShareReceivingStateChanged do nothing ");
            }
        }

    };

    private PrivateDataConfNotifyCallback mPrivateDataConfNotifyCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onAnnotationAvailableChanged(ShareType shareType, boolean canDoAnnotation) {
            // Only logs the flag; shareType is ignored.
            HCLog.info(TAG, " onAnnotStateChange canDoAnnotation: " + canDoAnnotation);
        }

        @Override
        public void onReconnectTimeout() {
            // Follows the same toast pattern as the connect failure, but it is shown with no
            // screen-sharing check.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(Utils.getResContext().getString(R.string.hwmconf_poor_network_stop_share_rejoin_conf)).setDuration(5000).show());
        }
    };

    /**
     * Holder idiom: the first call loads ConfShareObserverHolder, and JVM class initialisation
     * builds exactly one instance even under concurrent calls.
     */
    public static ConfShareObserver getInstance() {
        return ConfShareObserverHolder.instance;
    }

    private ConfShareObserver() {
        init();
    }

    public static class ConfShareObserverHolder {
        private static ConfShareObserver instance = new ConfShareObserver();

        private ConfShareObserverHolder() {
        }
    }

    /**
     * Runs once per process because only the holder calls the constructor. Nothing removes the
     * callbacks, so they stay registered for the process lifetime.
     */
    private void init() {
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mConfShareNotifyCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(mPrivateDataConfNotifyCallback);
    }

}
