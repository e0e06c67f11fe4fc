/*
 * Lazily created singleton that tracks the auxiliary data-sharing state of the current conference.
 * Its private constructor registers three SDK callbacks. Conference state updates choose DATA or
 * AUX from the collaboration flag. Private share notifications store the conference handle into a
 * ConfInstance, drive the inherited watch status and view, and forward the start or stop of a
 * local share to the cast or screen share manager. The conference-ended notification resets the
 * fields through clear.
 */
package com.huawei.hwmsdk.common;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.sdk.CastShareManager;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataConfRenderType;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataConfType;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;
import com.huawei.media.data.ConfInstance;

public class AuxManager extends BaseDataConfManager {
    private static final String TAG = "AuxManager";
    /**
     * Created only inside the synchronized getIns, so the callbacks are registered once.
     */
    private static volatile AuxManager instance = null;
    // 会议句柄
    private int mConfHandle = 0;
    /**
     * Null until meeting info arrives and again after clear; getDataConfType reports DATA while it
     * is null.
     */
    private DataConfType mDataConfType = null;
    // 码流帧计数器，仅用来记录日志
    private long mFrameCount = 0;
    private final ConfInstance confInstance = new ConfInstance();

    /**
     * Receives the share events for this manager; methods not overridden here keep the empty
     * behavior of the base callback.
     */
    private final PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback = new PrivateConfShareNotifyCallback() {
        @Override
        public void onJoinConfShareNotify(SDKERR result, String desc, int confHandle, boolean isReconnect) {
            HCLog.info(TAG, " onJoinConfShareNotify confHandle: " + confHandle);
            // The handle is stored first and then copied into the shared ConfInstance, so both
            // hold it before the share preview is set up.
            mConfHandle = confHandle;
            confInstance.setconfHandle(mConfHandle);
            RenderManager.getIns().setSharePreview();
        }

        @Override
        public void onStartDataShareNotify(SDKERR result, String desc, ScreenShareInfo info) {
            HCLog.info(TAG, " onStartDataShareNotify result: " + result);
            // A failed start changes no state and is not forwarded to any share manager.
            if (result != SDKERR.SDKERR_SUCCESS) {
                return;
            }
            changeCastShareState(DataConfConstant.ShareEvent.TYPE_START);
        }

        @Override
        public void onDataSharingNotify(ScreenShareInfo info) {
            HCLog.info(TAG, " onDataSharingNotify ");

            // An incoming share is assumed to be screen sharing. It moves the watch status to
            // START only from STOP or ERROR, so a share already being watched is not restarted.
            mShareType = ShareType.SHARE_TYPE_SCREEN;
            ShareWatchingStatus watchShareStatus = mWatchShareStatus;
            if (watchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP
                    || watchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR) {
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            }

            // With the HME render type, the status moves straight on to RECV without waiting for
            // frame notifications.
            if (TupConfig.getDataConfRenderType() == DataConfRenderType.RENDER_TYPE_HME) {
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
            }
        }

        @Override
        public void onScreenDataChangedNotify(int width, int height) {
            // Whiteboard shares ignore frame-size changes.
            if (mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
                HCLog.warn(TAG, "onScreenDataChangedNotify enter. "
                        + "shareType is not IID_COMPONENT_AS. shareType : " + mShareType);
                return;
            }
            ShareWatchingStatus watchShareStatus = mWatchShareStatus;
            // Frames that arrive before watching starts, or after an error, are dropped.
            if (watchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP
                    || watchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR) {
                HCLog.warn(TAG, "onScreenDataChangedNotify not start do nothing ");
                return;
            }

            boolean isScreenSharing = ScreenShareManager.getInstance().isScreenSharing();
            boolean isCastSharing = CastShareManager.getInstance().isCastSharing();

            // Logs one frame in a hundred: counts 0, 100 and 200 are logged, 1 through 99 are not.
            if (mFrameCount % 100 == 0) {
                HCLog.info(TAG, "recv onScreenDataChangedNotify mFrameCount: "
                        + mFrameCount + " isScreenSharing: " + isScreenSharing
                        + " isCastSharing: " + isCastSharing);
            }
            mFrameCount++;

            // Called for each frame. The current view is refreshed every time, but listeners hear
            // of RECV only on the first transition, because notifyShareViewStatus compares against
            // the stored status.
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
        }

        @Override
        public void onShareStoppedNotify(boolean isSender) {
            HCLog.info(TAG, " onShareStoppedNotify isSender: " + isSender);
            // As a receiver, a stop resets the share type, clears the view and frame count, and
            // tells listeners. As the sender, the stop is only passed to the share manager.
            if (!isSender) {
                mShareType = ShareType.SHARE_TYPE_SCREEN;
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
                mFrameCount = 0L;
            } else {
                changeCastShareState(DataConfConstant.ShareEvent.TYPE_STOP);
            }
        }

        @Override
        public void onRecvDataShareFailedNotify() {

        }

        // Smart-room clients route local share events to the cast share manager; all other client
        // types route them to the screen share manager.
        private void changeCastShareState(DataConfConstant.ShareEvent type) {
            if (SdkPreInit.getInstance().getClientType() == ClientType.CLIENT_SAMRTROOMS) {
                CastShareManager.getInstance().handleCastShareStateChanged(type);
            } else {
                ScreenShareManager.getInstance().handleScreenShareStateChanged(type);
            }
        }
    };

    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {

        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            if (meetingInfo == null) {
                return;
            }
            // The collaboration flag selects AUX, and its absence selects DATA. The log line is
            // written only when the type actually changes.
            DataConfType dataConfType = meetingInfo.getEnableCollaborate()
                    ? DataConfType.AUX : DataConfType.DATA;
            if (dataConfType != mDataConfType) {
                mDataConfType = dataConfType;
                HCLog.info(TAG, " onMeetingInfoChanged mDataConfType: " + mDataConfType);
            }
        }
    };

    private final ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onConfEndedNotify(SDKERR result, String desc, ConfEndInfo confEndInfo) {
            // Resets fields directly; the share view is not cleared here, and listeners get no
            // status-change notice.
            AuxManager.this.clear();
        }
    };

    private AuxManager() {
        initialize();
    }

    /**
     * Class-level lock makes creation happen once even with concurrent first callers.
     */
    public static synchronized AuxManager getIns() {
        if (instance == null) {
            instance = new AuxManager();
        }
        return instance;
    }

    public int getConfHandle() {
        return mConfHandle;
    }

    public ConfInstance getConfInstance() {
        return confInstance;
    }

    public DataConfType getDataConfType() {
        if (mDataConfType == null) {
            return DataConfType.DATA;
        }
        return mDataConfType;
    }

    /**
     * The native QoS query runs even when callback is null; its result is then simply dropped.
     */
    public synchronized void getDataQos(SdkCallback<DataQosInfo> callback) {
        DataConfQosInfo dataConfQosInfo = NativeSDK.getConfStateApi().getDataConfQOSInfo();
        if (callback != null) {
            callback.onSuccess(DataQosInfo.transform(dataConfQosInfo));
        }
    }

    private void clear() {
        mDataConfType = null;
        // Assigned directly instead of through notifyShareViewStatus, so registered listeners are
        // not told of this STOP.
        mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        mShareType = ShareType.SHARE_TYPE_SCREEN;
        mIsCanDoAnnotation = false;
        mFrameCount = 0;
        mConfHandle = 0;
    }

    /**
     * Registers with three separate SDK APIs; there is no matching removal, so the singleton stays
     * subscribed for the life of the process.
     */
    private void initialize() {
        HCLog.info(TAG, " initialize " + this);

        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        ChatPermissionSdkWrapper.getPrivateConfShareApi().addPrivateConfShareNotifyCallback(mPrivateConfShareNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }
}
