/*
 * Coordinates the data-conference layer for screen sharing, whiteboard, cast sharing and
 * annotation as one lazily created singleton. On join it creates a DataConfService that reports
 * back through the DataConfCallback methods. Those methods turn service events into share-type and
 * watching-status changes and pass them to the listener lists inherited from BaseDataConfManager,
 * wrapping most listener calls so one RuntimeException does not stop the rest. It also registers
 * native SDK callbacks that track the remote sharer, answer QoS requests, switch the media channel
 * and follow bandwidth limits. Most operations need startJoinDataConf first; until then, and after
 * leaveDataConference, they do nothing or return SDKERR_UNKOWN, false or 0.
 */
package com.huawei.hwmsdk.common;

import android.content.Context;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.sdk.CastShareManager;
import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmconf.sdk.model.dataconf.DataConfCallback;
import com.huawei.hwmconf.sdk.model.dataconf.DataConfService;
import com.huawei.hwmconf.sdk.model.dataconf.SmartRoomsDataConfService;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.model.dataconf.entity.PenWidthLevel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.ZipUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.media.data.ConfExtendAsParamMsg;
import com.huawei.media.data.ConfInstance;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fields such as mShareView, mShareType, mWatchShareStatus, mIsCanDoAnnotation and the listener
 * lists are assigned but not declared here, so they come from BaseDataConfManager. The
 * DataConfService built in newDataConfService receives this object as its callback.
 */
public class DataConfManager extends BaseDataConfManager implements DataConfCallback {

    private static final String TAG = DataConfManager.class.getSimpleName();

    /**
     * initDataConfRes treats the resource directory as complete only when it holds exactly this
     * many entries; any other count causes a delete and a fresh unzip.
     */
    private static final int EXPECTED_FILE_LENGTH = 7;

    /**
     * In milliseconds. Cached QoS data older than this is re-requested from the service instead of
     * being dispatched.
     */
    private static final long DATA_QOS_INFO_EXPIRATION_TIME = 3 * 1000;

    /**
     * Read and written only inside the synchronized getIns, so the constructor runs at most once;
     * nothing here resets it.
     */
    private static volatile DataConfManager instance;

    /**
     * Copy-on-write, so handleConfDisplayAnnotName can iterate while callers add or remove
     * listeners.
     */
    private final CopyOnWriteArrayList<IConfGetParamCallback> mConfGetParamCallback =
            new CopyOnWriteArrayList<>();

    /**
     * Pending SdkCallbacks keyed by API name. The only key used is "HWMCONF_API_GET_DATA_QOS", and
     * its list is removed as a whole after each dispatch.
     */
    private final Map<String, List<SdkCallback>> mCallbackMap = new ConcurrentHashMap<>();

    /**
     * Null until startJoinDataConf and set back to null by clearDataConf; almost every public
     * method checks it before delegating.
     */
    private DataConfService mMultiConfService = null;

    /**
     * Changed only through setDataConfJoined; the join and leave methods here do not touch it.
     */
    private boolean mIsDataConfJoined = false;

    private boolean mIsDisconnected = false;

    /**
     * Current annotation state, which clearAnnotation restores after clearing. Pen selection sets
     * it to 3 and the eraser to 12 or 11, depending on local screen sharing.
     */
    private int mAnnotState = 3; //默认是画线状态

    /**
     * Sent with the width level to annotSetPen whenever the pen, width or color changes.
     */
    private int mPenColor = 0xf34b4bff;

    private PenWidthLevel mPenWidthLevel = PenWidthLevel.PEN_WIDTH_LEVEL_THREE;

    /**
     * Together with mShareUserName, identifies the remote sharer; 0 and "" mean nobody else is
     * sharing. Both are compared in handleAttendeelistUpdate to detect a change.
     */
    private int mShareUserId;

    private String mShareUserName = "";

    private AttendeeInfo mShareUser = null;

    /**
     * Last codec QoS snapshot, with its transform time used for the validity window; cleared on
     * leave.
     */
    private DataQosInfo mDataQosInfo = null;

    /**
     * Last limit from onAppDataMaxRecvBandWidthChange, zeroed when the conference ends.
     */
    private int maxReceiveBandWidth;

    /**
     * Every attendee-list change re-runs sharer detection.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList list) {
            handleAttendeelistUpdate(list);
        }
    };

    /**
     * When the native layer asks for data QoS, the data is fetched through getDataQos and, on
     * success, reported back to native; failures are ignored.
     */
    private final ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onGetDataConfQosInfoNotify() {
            getDataQos(new SdkCallback<DataQosInfo>() {
                @Override
                public void onSuccess(DataQosInfo dataQosInfo) {
                    // Reads the cached mDataQosInfo rather than the callback argument and
                    // re-checks its freshness before sending.
                    responseToDataConfQosInfoNotify();
                }

                @Override
                public void onFailed(SDKERR sdkerr) {

                }
            });
        }
    };

    /**
     * Registered in startJoinDataConf and removed in clearDataConf, so mode switches are applied
     * only while a data conference exists.
     */
    private final PrivateConfMgrNotifyCallback mPrivateConfMgrNotifyCallback = new PrivateConfMgrNotifyCallback() {
        @Override
        public void onMediaTransModeNotify(int mediaTransMode) {
            // Runs on the main thread; the conference instance is looked up when the task runs,
            // not when the notification arrives.
            HwmContext.getInstance().runOnMainThread(() -> {
                HCLog.info(TAG, "onMediaTransModeNotify mediaTransMode:" + mediaTransMode);
                // A zero handle means there is no native conference to switch, so the request is
                // dropped with an error log.
                if (getConfInstance() == null || getConfInstance().getConfHandle() == 0) {
                    HCLog.error(TAG, "onMediaTransModeNotify getConfInstance is null or confHandle is 0 ");
                    return;
                }

                getConfInstance().confOperateSwitchChannel(mediaTransMode);
            });
        }
    };

    private final ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String stateDescription, ConfEndInfo confEndInfo) {
            // Clears the stored limit so getMaxReceiveBandWidth does not report a value from an
            // ended conference.
            maxReceiveBandWidth = 0;
        }
    };

    private final ConfCtrlNotifyCallback confCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onAppDataMaxRecvBandWidthChange(int bandwidth) {
            HCLog.info(TAG, "onAppDataMaxRecvBandWidthChange bandwidth is " + bandwidth);
            maxReceiveBandWidth = bandwidth;
            // The value is stored even with no conference instance, but it is forwarded only when
            // an instance exists and the value is non-zero.
            if (getConfInstance() != null && maxReceiveBandWidth != 0) {
                getConfInstance().confOperateUpdateRecvMaxBandwidth(maxReceiveBandWidth);
            }
        }

    };

    /**
     * Private so only getIns can construct it. initialize registers the native callbacks at once
     * and queues resource extraction on a background thread.
     */
    private DataConfManager() {
        super();
        this.initialize();
    }

    public static synchronized DataConfManager getIns() {
        if (null == instance) {
            instance = new DataConfManager();
        }
        return instance;
    }

    /**
     * Passes the annotator-name parameter to every registered listener and skips null entries;
     * listeners stay registered afterwards.
     */
    private void handleConfDisplayAnnotName(int paramValue) {
        for (IConfGetParamCallback callback : mConfGetParamCallback) {
            if (callback == null) {
                continue;
            }
            callback.confGetParam(paramValue);
        }
    }

    /**
     * Picks the first attendee that is sharing and is not self. For example, with [self sharing, B
     * sharing with id 7], B becomes the sharer. A null or empty list yields id 0 and name "",
     * meaning no sharer.
     */
    private void handleAttendeelistUpdate(AttendeeList list) {
        int shareUserId = 0;
        String shareUsername = "";
        AttendeeInfo newShareUser = null;
        if (list != null && list.getAttendeeInfos() != null
                && !list.getAttendeeInfos().isEmpty()) {
            for (AttendeeInfo attendeeInfo : list.getAttendeeInfos()) {
                if (attendeeInfo == null) {
                    continue;
                }

                if (attendeeInfo.getIsSharing() && !attendeeInfo.getIsSelf()) {
                    shareUserId = attendeeInfo.getUserId();
                    shareUsername = attendeeInfo.getName();
                    newShareUser = attendeeInfo;
                    break;
                }
            }
        }

        // Listeners fire only when the id or name differs. For example, sharer 7 "Ann" replaced by
        // no sharer gives 0 "", so listeners are notified. A change in capability alone, with the
        // same id and name, is not reported.
        if (shareUserId != mShareUserId || !mShareUserName.equals(shareUsername)) {
            mShareUserId = shareUserId;
            mShareUserName = shareUsername;
            mShareUser = newShareUser;
            HCLog.info(TAG, " onShareUserChanged userId: " + shareUserId +
                            " mShareUserName: "+ StringUtil.formatName(shareUsername) +
                            " hasRequestAnnotationCapability: "
                    + (newShareUser != null && newShareUser.getHasRequestAnnotationCapability()));
            for (IHwmConfShareNotifyCallback callback : mConfShareListenerList) {
                try {
                    // Listeners receive an empty AttendeeInfo instead of null when nobody is
                    // sharing.
                    callback.onSharingUserInfoChanged(mShareUser == null ? new AttendeeInfo() : mShareUser);
                } catch (RuntimeException exception) {
                    HCLog.error(TAG, exception.toString());
                }
            }
        }
    }

    /**
     * Sets view type 2 and refreshes the current share view; does nothing when no view is
     * attached.
     */
    @Override
    public void updateAnnotationDrawingView() {
        if (mShareView.getCurrentView() != null) {
            mShareView.getCurrentView().setViewType(2);
            mShareView.getCurrentView().update();
        }
    }

    /**
     * An existing service is reused, and the private callback is registered before the join
     * request is issued, so mode notifications raised during the join reach it.
     */
    public void startJoinDataConf(JoinShareConfParamInfo joinShareConfParamInfo) {
        HCLog.info(TAG, " startJoinDataConf ");
        ChatPermissionSdkWrapper.getUtApi().addUtIndex("ut_index_join_data_conf");
        if (mMultiConfService == null) {
            mMultiConfService = newDataConfService();
        }
        ChatPermissionSdkWrapper.getPrivateConfMgrApi().addPrivateConfMgrNotifyCallback(mPrivateConfMgrNotifyCallback);
        mMultiConfService.startJoinDataConf(joinShareConfParamInfo);
    }

    /**
     * clearDataConf runs even when no service exists, so share state is always reset and the
     * private callback is always removed.
     */
    public void leaveDataConference() {
        if (mMultiConfService != null) {
            HCLog.info(TAG, "leave DataConfService, multiConfService is not null.");
            mMultiConfService.leaveConf();
        }
        clearDataConf();
    }

    /**
     * Only requests the token; listeners learn of the start later, through
     * onWhiteBoardShareStateChange with TYPE_START.
     */
    public void startWhiteboardShare() {
        if (mMultiConfService != null) {
            mMultiConfService.requestWhiteBoardToken();
        }
    }

    /**
     * Listeners are told the share stopped with TOKEN_SNATCHED even when there is no service to
     * stop.
     */
    public void stopWhiteboardShare() {
        if (mMultiConfService != null) {
            mMultiConfService.stopWhiteboardShare();
        }
        notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
    }

    /**
     * The client type reported at pre-init selects the SmartRooms variant; every other type gets
     * the plain service.
     */
    private DataConfService newDataConfService() {
        if (SdkPreInit.getInstance().getClientType() == ClientType.CLIENT_SAMRTROOMS) {
            return new SmartRoomsDataConfService(this);
        }

        return new DataConfService(this);
    }

    /**
     * Resets sharer, watching status, annotation permission and QoS cache. It leaves the joined
     * and disconnected flags, pen settings, share type and pending callbacks as they are.
     */
    private void clearDataConf() {
        HCLog.info(TAG, "clear Data Conf enter.");
        mMultiConfService = null;
        mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        mIsCanDoAnnotation = false;
        mShareUserId = 0;
        mShareUserName = "";
        mShareUser = null;
        mDataQosInfo = null;
        ChatPermissionSdkWrapper.getPrivateConfMgrApi().removePrivateConfMgrNotifyCallback(mPrivateConfMgrNotifyCallback);
    }

    private void releaseWhiteBoardToken() {
        if (mMultiConfService != null) {
            mMultiConfService.releaseWhiteBoardToken();
        }
    }

    /**
     * Records the success tracking event, then notifies the private data-conference listeners.
     */
    public void notifyStartScreenShare() {
        HCLog.info(TAG, " notifyStartScreenShare ");
        ConfShareUtHelper.addStartShareScreenSuccessTrack();
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onScreenShareStarted();
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    /**
     * Unlike the start notice, the stop notice goes to the share listener list rather than the
     * private list.
     */
    public void notifyStopScreenShare(SharingStopReason reason) {
        HCLog.info(TAG, " notifyStopScreenShare " + reason);
        for (IHwmConfShareNotifyCallback callback : mConfShareListenerList) {
            try {
                callback.onSharingStoppedNotify(reason);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    public void notifyCastShareStarted(CastType castType) {
        HCLog.info(TAG, " notifyCastShareStarted castType: " + castType);
        ConfShareUtHelper.addStartShareScreenSuccessTrack();
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onCastShareStarted(castType);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    public void notifyCastShareStopped(SharingStopReason reason) {
        HCLog.info(TAG, " notifyCastShareStopped " + reason);
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onCastShareStopped(reason);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    /**
     * STOP releases the token before notifying. NETWORK_ERROR reports that reason. Any other event
     * besides START is reported as a stop with TOKEN_SNATCHED.
     */
    @Override
    public void onWhiteBoardShareStateChange(DataConfConstant.ShareEvent event) {
        if (event == DataConfConstant.ShareEvent.TYPE_STOP) {
            releaseWhiteBoardToken();
            notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
        } else if (event == DataConfConstant.ShareEvent.TYPE_START) {
            notifyWhiteboardShareStarted();
        } else if (event == DataConfConstant.ShareEvent.TYPE_NETWORK_ERROR) {
            notifyWhiteboardShareStopped(SharingStopReason.NETWORK_ERROR);
        } else {
            notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
        }
    }

    @Override
    public void onCastShareStateChange(DataConfConstant.ShareEvent event) {
        CastShareManager.getInstance().handleCastShareStateChanged(event);
    }

    @Override
    public void onScreenShareStateChange(DataConfConstant.ShareEvent event) {
        ScreenShareManager.getInstance().handleScreenShareStateChanged(event);
    }

    /**
     * Synchronized on this, the same monitor as getDataQos and putCallback, so storing the
     * snapshot and dispatching it cannot interleave with a callback being queued.
     */
    @Override
    public void onAsGetCodecInfo(ConfExtendAsParamMsg confExtendAsParamMsg) {
        synchronized (this) {
            mDataQosInfo = DataQosInfo.transform(confExtendAsParamMsg);
            dispatchDataQosInfo();
        }
    }

    /**
     * Sends only a snapshot still inside the 3 s window. The values are cast to int, which drops
     * fractions: a delay of 2.7 is sent as 2.
     */
    private void responseToDataConfQosInfoNotify() {
        DataQosInfo dataQosInfo = mDataQosInfo;
        if(!isDataQosInfoValid(dataQosInfo)) {
            return;
        }

        int packetLoss = (int) dataQosInfo.getPacketLoss();
        int delay = (int) dataQosInfo.getDelay();
        int jitter = (int) dataQosInfo.getJitter();

        NativeSDK.getConfCtrlApi().setShareQosInfo(packetLoss, delay, jitter);
    }

    @Override
    public void onWhiteboardRecvNotify(byte[] data, int length) {
        notifyWhiteboardRecv(data, length);
    }

    /**
     * A loaded sharing component is reported to share listeners as a successful connection, the
     * same status onReconnect sends.
     */
    @Override
    public void onAsComponentLoaded() {
        for (IHwmConfShareNotifyCallback callback : mConfShareListenerList) {
            try {
                callback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_SUCCESS);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    @Override
    public void onDisconnect() {
        for (IHwmConfShareNotifyCallback callback : mConfShareListenerList) {
            try {
                callback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_FAILED);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }

    }

    @Override
    public void onReconnect() {
        for (IHwmConfShareNotifyCallback callback : mConfShareListenerList) {
            try {
                callback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_SUCCESS);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    /**
     * Stops whichever receiving view matches the current share type (whiteboard, or screen for
     * every other type) before telling private listeners about the timeout.
     */
    @Override
    public void onReconnectTimeout() {
        if (ShareType.SHARE_TYPE_WHITEBOARD == mShareType) {
            onStopReceivingWhiteBoard();
            HCLog.info(TAG, "onReconnectTimeout shareType : ConfDefines.IID_COMPONENT_WB!");
        } else {
            onStopReceivingScreen();
            HCLog.info(TAG, "onReconnectTimeout shareType : ConfDefines.IID_COMPONENT_AS!");
        }

        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onReconnectTimeout();
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    /**
     * Handles only property type 55, which the log labels as the annotator-name display property;
     * other types and null are ignored. UlParam1 is cast to int for the listeners.
     */
    @Override
    public void onDataConfGetParamNotify(ConfExtendAsParamMsg param) {
        if (param == null || param.getUlPorpType() != 55L) {
            return;
        }

        HCLog.info(TAG, "onDataConfGetParamNotify UlPorpType: " +
                "AS_PROP_CONF_DISPLAY_ANNOT_NAME, UlParam1:" + param.getUlParam1());
        handleConfDisplayAnnotName((int) param.getUlParam1());
    }

    /**
     * Seeds sharer detection from the attendee list the native layer currently holds, since no
     * change notification may follow the join.
     */
    @Override
    public void onConfJoin() {
        HCLog.info(TAG, " onConfJoin ");
        handleAttendeelistUpdate(getAttendeeList());
    }

    /**
     * Only leave reason 3 while actively receiving moves the status to ERROR and notifies; other
     * reasons or states leave the status unchanged.
     */
    @Override
    public void onConfLeave(int confLeaveReason) {
        if (confLeaveReason == 3
                && mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR;
            notifyWatchingShareStatusChanged(mWatchShareStatus);
        }
    }

    /**
     * Screen data is ignored while the share type is whiteboard; otherwise the watching status
     * becomes RECV.
     */
    @Override
    public void onScreenDataChanged() {
        if (ShareType.SHARE_TYPE_WHITEBOARD == mShareType) {
            HCLog.info(TAG, "onDesktopDataRecv enter. shareType is not IID_COMPONENT_AS. shareType : " + mShareType);
            return;
        }
        notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
    }

    @Override
    public void onWhiteBoardDataChanged() {
        HCLog.info(TAG, "onWhiteBoardChange enter. shareType : " + mShareType);
        if (ShareType.SHARE_TYPE_WHITEBOARD == mShareType) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
        }
    }

    /**
     * The new type is always stored. Screen, program and whiteboard leave the status to the start
     * and stop callbacks; any other type forces STOP and notifies.
     */
    @Override
    public void onShareTypeChanged(ShareType shareType) {
        HCLog.info(TAG, "onShareTypeChanged enter, the shareType: " + shareType);
        mShareType = shareType;
        if (mShareType == ShareType.SHARE_TYPE_SCREEN
                || mShareType == ShareType.SHARE_TYPE_PROGRAM
                || mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
            return;
        }

        mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        HCLog.info(TAG, "sharedStatus is: " + mWatchShareStatus + "; shareType is: " + mShareType);
        notifyShareViewStatus(mWatchShareStatus);
    }

    /**
     * The return value tells the caller whether the start was accepted; it is true only when the
     * current share type is whiteboard.
     */
    @Override
    public boolean onStartReceivingWhiteBoard() {

        HCLog.info(TAG, "onStartRecvWhiteBoard enter shareType : " + mShareType);
        if (ShareType.SHARE_TYPE_WHITEBOARD == mShareType) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartReceivingScreen() {

        HCLog.info(TAG, "onStartShareDesktop enter shareType : " + mShareType);
        if (isReceivingScreenShare(mShareType)) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        }
        return false;
    }

    /**
     * The annotation permission is updated only when the start is accepted, so a rejected call
     * leaves the previous value.
     */
    @Override
    public boolean onStartReceivingScreen(boolean canDoAnnotation) {

        HCLog.info(TAG, "onStartShareDesktop enter shareType : " + mShareType +
                " canDoAnnotation: " + canDoAnnotation);
        if (isReceivingScreenShare(mShareType)) {
            mIsCanDoAnnotation = canDoAnnotation;
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        }
        return false;
    }

    @Override
    public void onStopReceivingWhiteBoard() {
        HCLog.info(TAG, "onStopWhiteBoard enter shareType : " + mShareType + " sharedStatus: " + mWatchShareStatus);
        // The STOP check stops a repeated stop from notifying twice.
        if (ShareType.SHARE_TYPE_WHITEBOARD == mShareType
                && mWatchShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
        }
    }

    @Override
    public void onStopReceivingScreen() {

        HCLog.info(TAG, "onStopShareDesktop enter shareType : " + mShareType + " sharedStatus: "
                + mWatchShareStatus);
        if (isReceivingScreenShare(mShareType)
                && mWatchShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
        }
    }

    /**
     * Compares whether each type counts as a screen share, not the exact types, so a notification
     * of the other kind is ignored. Action 1 enables annotation; any other value disables it and
     * stops annotation before listeners are told.
     */
    @Override
    public void onAnnotStateChange(ShareType shareType, long action) {
        //收到的通知的共享类型和当前正在进行共享的类型不一致直接返回
        if (isReceivingScreenShare(mShareType) != isReceivingScreenShare(shareType)) {
            HCLog.warn(TAG, "onAnnotStateChange. sharedType : " + shareType + " current shareType: " + mShareType);
            return;
        }

        HCLog.info(TAG, "onAnnotStateChange action: " + action + " sharedType: " + shareType);
        mIsCanDoAnnotation = action == 1;
        if (!mIsCanDoAnnotation) {
            stopAnnotation();
        }

        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onAnnotationAvailableChanged(shareType, mIsCanDoAnnotation);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    /**
     * Callbacks are registered on the calling thread, while unpacking resources runs on the
     * Foundation thread, so it may still be in progress when this returns.
     */
    public void initialize() {
        HCLog.info(TAG, " initialize " + this);
        setDataConfCallback();
        Foundation.getThreadHandle().start(() -> {
            initDataConfRes(Utils.getApp());
        });
    }

    /**
     * With 7 entries in the directory nothing happens; with any other count, or an unreadable
     * listing, the directory is deleted. AnnoRes.zip from the assets is then unzipped into the
     * path. A missing directory goes straight to the unzip. An IOException is only logged.
     */
    private void initDataConfRes(Context context) {
        String filePath = ConfConfig.getAnnotateResourcePath(context);
        HCLog.info(TAG, " initDataConfRes: " + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            File[] fileList = file.listFiles();
            if (fileList != null && EXPECTED_FILE_LENGTH == fileList.length) {
                HCLog.info(TAG, " initDataConfRes file is exists ");
                return;
            } else {
                HCLog.info(TAG, " initDataConfRes delete files ");
                FileUtil.deleteFiles(file);
            }
        }

        try (InputStream is = context.getAssets().open("AnnoRes.zip")) {
            HCLog.info(TAG, " initDataConfRes unZip file ");
            ZipUtil.unZipFile(is, filePath);
        } catch (IOException exception) {
            HCLog.error(TAG, " close...Exception->e");
        }
        HCLog.info(TAG, " initDataConfRes end ");
    }

    /**
     * Adds the four native listeners that drive sharer tracking, QoS replies, end-of-conference
     * reset and bandwidth updates.
     */
    public void setDataConfCallback() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback);
    }

    public boolean isDataConfJoined() {
        return mIsDataConfJoined;
    }

    public void setDataConfJoined(boolean isDataConfJoined) {
        mIsDataConfJoined = isDataConfJoined;
    }

    public boolean isAsComponentLoaded() {
        if (mMultiConfService != null) {
            return mMultiConfService.isAsComponentLoaded();
        }
        return false;
    }

    /**
     * Returns null, with an error log, before a join or after a leave, so callers must check the
     * result.
     */
    public ConfInstance getConfInstance() {
        if (null != mMultiConfService) {
            return mMultiConfService.getConfInstance();
        }
        HCLog.error(TAG, "getConfInstance is null");

        return null;
    }

    /**
     * Null and duplicate listeners are ignored, so adding the same listener more than once keeps
     * one entry.
     */
    public void addConfGetParamCallbackListener(IConfGetParamCallback callback) {
        if (null != callback) {
            if (!mConfGetParamCallback.contains(callback)) {
                mConfGetParamCallback.add(callback);
            }
        }
    }

    public void removeConfGetParamCallbackListener(IConfGetParamCallback callback) {
        if (null != callback) {
            mConfGetParamCallback.remove(callback);
        }
    }

    /**
     * Wraps the native list; a null result becomes an empty list of size 0, so sharer detection
     * never sees null.
     */
    private AttendeeList getAttendeeList() {
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
        AttendeeList attendeeList = new AttendeeList();
        attendeeList.setAttendeeSize((null == attendeeInfoList) ? 0 : attendeeInfoList.size());
        attendeeList.setAttendeeInfos((null == attendeeInfoList) ? new ArrayList<>() : attendeeInfoList);

        return attendeeList;
    }

    /**
     * Registers the listener and asks the service for parameter 55. A return of 0 means the answer
     * arrives later through onDataConfGetParamNotify. Without a service, or on any other return,
     * the listener gets -1 at once.
     */
    public void askShowAnnotatorName(IConfGetParamCallback paramCallback) {
        if (null == paramCallback) {
            HCLog.warn(TAG, " askShowAnnotatorName paramCallback is null.");
            return;
        }

        addConfGetParamCallbackListener(paramCallback);
        boolean isConfGetParamSuccess = ((null != mMultiConfService)
                && (0 == mMultiConfService.confGetParam(55L)));
        if (isConfGetParamSuccess) {
            addConfGetParamCallbackListener(paramCallback);
        } else {
            paramCallback.confGetParam(-1);
        }
    }

    private void notifyWhiteboardShareStarted() {
        HCLog.info(TAG, " notifyWhiteboardShareStarted ");
        ConfShareUtHelper.addStartShareScreenSuccessTrack();
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onWhiteboardShareStarted();
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    private void notifyWhiteboardShareStopped(SharingStopReason reason) {
        HCLog.info(TAG, " notifyWhiteboardShareStopped " + reason);
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onWhiteboardShareStopped(reason);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    private void notifyWhiteboardRecv(byte[] data, int length) {
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onWhiteboardRecvNotify(data, length);
            } catch (RuntimeException exception) {
                HCLog.error(TAG, exception.toString());
            }
        }
    }

    public boolean isWhiteBoardSharing() {
        return mMultiConfService != null && mMultiConfService.isStartWhiteBoardShare();
    }

    /**
     * True while a remote share is starting or being received, as set by the receiving callbacks
     * above.
     */
    public boolean isOtherSharing() {
        return mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_START
                || mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV;
    }

    /**
     * Returns 0 before a join; eraser and clear calls cast the result to int.
     */
    public long getUserId() {
        if (mMultiConfService != null) {
            return mMultiConfService.getMyUserID();
        }

        return 0;
    }

    public void requestScreenShareToken() {
        if (mMultiConfService != null) {
            mMultiConfService.requestScreenShareToken();
        }
    }

    public void releaseScreenShareToken() {
        if (mMultiConfService != null) {
            mMultiConfService.releaseScreenShareToken();
        }
    }

    public boolean isDisconnected() {
        return mIsDisconnected;
    }

    public void setDisconnected(boolean isDisconnected) {
        mIsDisconnected = isDisconnected;
    }

    /**
     * The service's int result is mapped through SDKERR.enumOf; with no service the result is
     * SDKERR_UNKOWN.
     */
    public SDKERR annotSetParam(long type, long value) {
        if (mMultiConfService != null) {
            return SDKERR.enumOf(mMultiConfService.annotSetParam(type, value));
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    public SDKERR annotSetPen(int componentType, int color, int width) {
        if (mMultiConfService != null) {
            return SDKERR.enumOf(mMultiConfService.annotSetPen(componentType, color, width));
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    public boolean canDoAnnotation() {
        return mIsCanDoAnnotation;
    }

    public boolean isAnnotationAvailable() {
        return canDoAnnotation();
    }

    /**
     * Goes through getShareUser, so the check runs on an empty AttendeeInfo rather than null when
     * nobody is sharing.
     */
    public boolean canRequestAnnotation() {
        AttendeeInfo attendeeInfo = getShareUser();
        return !attendeeInfo.getIsSelf() && attendeeInfo.getHasRequestAnnotationCapability();
    }

    public AttendeeInfo getShareUser() {
        return mShareUser != null ? mShareUser : new AttendeeInfo();
    }

    /**
     * During local screen sharing, annotation starts through ScreenShareManager and always reports
     * success; otherwise parameter 27 is set to 1 on the service.
     */
    public SDKERR startAnnotation() {
        HCLog.info(TAG, " startAnnotation ");
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            ScreenShareManager.getInstance().asBeginAnnot();
            return SDKERR.SDKERR_SUCCESS;
        } else {
            return annotSetParam(27L, 1L);
        }
    }

    /**
     * Local screen sharing ends annotation and clears the view. Otherwise the current view is set
     * to mode 0. With neither, the result is SDKERR_UNKOWN.
     */
    public SDKERR stopAnnotation() {
        HCLog.info(TAG, " stopAnnotation ");
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            ScreenShareManager.getInstance().asEndAnnot();
            mShareView.clearView();
            return SDKERR.SDKERR_SUCCESS;
        }
        if (mShareView.getCurrentView() != null) {
            mShareView.getCurrentView().setMode(0);
            return SDKERR.SDKERR_SUCCESS;
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Only pen and eraser are handled; any other tool returns SDKERR_UNKOWN without changing
     * state.
     */
    public SDKERR setToolType(AnnotationToolType annotationToolType) {
        HCLog.info(TAG, " setToolType annotationToolType: " + annotationToolType);
        if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_PEN) {
            return setToolTypePen();
        } else if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_ERASER) {
            return setToolTypeEraser();
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Needs a current view. The pen is applied with component type 2 during local screen sharing,
     * and getComponentType() otherwise. The annotSetPen result is ignored, so success is returned
     * once the view exists.
     */
    private SDKERR setToolTypePen() {
        HCLog.info(TAG, " setToolTypePen ");
        if (mShareView.getCurrentView() == null) {
            return SDKERR.SDKERR_UNKOWN;
        }

        mShareView.getCurrentView().setMode(3);
        mShareView.getCurrentView().setAnnotState(3);
        mAnnotState = 3;
        mShareView.getCurrentView().setAnnotType(12, 1, 0);

        if (ScreenShareManager.getInstance().isScreenSharing()) {
            annotSetPen(2, mPenColor, mPenWidthLevel.getLevel());
        } else {
            annotSetPen(getComponentType(), mPenColor, mPenWidthLevel.getLevel());
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * mAnnotState changes before the view check, so it is updated even when SDKERR_UNKOWN is
     * returned, and clearAnnotation later restores this value.
     */
    private SDKERR setToolTypeEraser() {
        HCLog.info(TAG, " setToolTypeEraser ");
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            mAnnotState = 12;
        } else {
            mAnnotState = 11;
        }
        if (mShareView.getCurrentView() != null) {
            mShareView.getCurrentView().setUserId((int) getUserId());
            mShareView.getCurrentView().setAnnotState(mAnnotState);
        } else {
            return SDKERR.SDKERR_UNKOWN;
        }

        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Switches to state 7, which clears all annotations, during local screen sharing, or to state
     * 8, which clears only this user's. It then restores mAnnotState so the selected pen or eraser
     * stays active.
     */
    public SDKERR clearAnnotation() {
        HCLog.info(TAG, " enter clearAnnotation ");
        if (mShareView.getCurrentView() != null) {
            if (ScreenShareManager.getInstance().isScreenSharing()) {
                mShareView.getCurrentView().setAnnotState(7);
                mShareView.getCurrentView().clearAllAnnot();
            } else {
                mShareView.getCurrentView().setAnnotState(8);
                mShareView.getCurrentView().clearAllAnnot((int) getUserId());
            }
            mShareView.getCurrentView().setAnnotState(mAnnotState);
            return SDKERR.SDKERR_SUCCESS;
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Writes the same parameter 55 that askShowAnnotatorName reads.
     */
    public SDKERR setShowAnnotatorName(int value) {
        return annotSetParam(55L, value);
    }

    /**
     * The level is stored before the call, so a later setToolTypePen reuses it even if this call
     * fails or no service exists.
     */
    public SDKERR setToolWidth(PenWidthLevel penWidthLevel) {
        mPenWidthLevel = penWidthLevel;
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            return annotSetPen(2, mPenColor, mPenWidthLevel.getLevel());
        } else {
            return annotSetPen(getComponentType(), mPenColor, mPenWidthLevel.getLevel());
        }
    }

    /**
     * Same pattern as setToolWidth: the color is stored first and reused by later pen calls.
     */
    public SDKERR setToolColor(int color) {
        mPenColor = color;
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            return annotSetPen(2, mPenColor, mPenWidthLevel.getLevel());
        } else {
            return annotSetPen(getComponentType(), mPenColor, mPenWidthLevel.getLevel());
        }
    }

    /**
     * Null callbacks are dropped, and a missing service fails at once. Otherwise the callback is
     * queued; a fresh cached snapshot is dispatched straight away to every queued callback, while
     * a stale or missing one triggers a codec-info request answered through onAsGetCodecInfo.
     */
    public synchronized void getDataQos(SdkCallback<DataQosInfo> callback) {
        if (callback == null) {
            HCLog.warn(TAG, " getDataQos callback is null ");
            return;
        }
        if (mMultiConfService == null) {
            HCLog.error(TAG, " getDataQos mMultiConfService is null ");
            callback.onFailed(SDKERR.SDKERR_UNKOWN);
            return;
        }
        putCallback("HWMCONF_API_GET_DATA_QOS", callback);

        if (isDataQosInfoValid(mDataQosInfo)) {
            dispatchDataQosInfo();
            return;
        }

        mMultiConfService.getDataConfCodeInfo();
    }

    private synchronized void removeCallbacks(String method) {
        mCallbackMap.remove(method);
    }

    /**
     * Appends to the list for the method, so several callers waiting on one request are all
     * answered by a single dispatch.
     */
    private synchronized void putCallback(String method, SdkCallback callback) {
        if (callback != null) {
            List<SdkCallback> list = mCallbackMap.get(method);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
            list.add(callback);
            mCallbackMap.put(method, list);
        }
    }

    /**
     * Each queued callback receives the result of DataQosInfo.copy, or null when no snapshot
     * exists, and the whole list is then removed so each callback is answered once.
     */
    private void dispatchDataQosInfo() {
        List<SdkCallback> callbackList = mCallbackMap.get("HWMCONF_API_GET_DATA_QOS");
        DataQosInfo dataQosInfo = mDataQosInfo;
        if (callbackList != null) {
            for (SdkCallback callback : callbackList) {
                callback.onSuccess(dataQosInfo == null ? null : DataQosInfo.copy(dataQosInfo));
            }
            removeCallbacks("HWMCONF_API_GET_DATA_QOS");
        }
    }

    /**
     * Needs a snapshot whose transform time is strictly in the past and at most 3000 ms old.
     * Transformed at 10 000, a check at 12 500 (age 2 500) is valid and one at 13 001 is not; a
     * check in the same millisecond as the transform is also not valid.
     */
    public boolean isDataQosInfoValid(DataQosInfo dataQosInfo) {
        return dataQosInfo != null && System.currentTimeMillis() > dataQosInfo.getTransformTime()
                && System.currentTimeMillis() - dataQosInfo.getTransformTime() <= DATA_QOS_INFO_EXPIRATION_TIME;
    }

    public int getMaxReceiveBandWidth(){
        return this.maxReceiveBandWidth;
    }

    public void  sendWhiteboardContent(byte[] content, int length) {
        if (mMultiConfService != null) {
            mMultiConfService.sendWhiteboardContent(content, length);
        }
    }

    public void setDataCodecVersion() {
        if (mMultiConfService != null) {
            mMultiConfService.setDataCodecVersion();
        }
    }

    /**
     * Null listeners are skipped; the others are told that the token request failed.
     */
    @Override
    public void onRequestTokenErrorNotify() {
        HCLog.info(TAG, " onRequestTokenErrorNotify ");
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            if (callback != null) {
                callback.onRequestTokenErrorNotify();
            }
        }
    }

    /**
     * Receives the annotator-name parameter value, or -1 when the request could not be sent.
     */
    public interface IConfGetParamCallback {
        void confGetParam(int paramValue);
    }

}
