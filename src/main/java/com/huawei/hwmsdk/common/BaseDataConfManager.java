/*
 * Shared share-watching state for data conference managers: a share view, the watch status, the
 * share type, an annotation flag and two listener lists. Subclasses change the watch status
 * through notifyShareViewStatus, which first updates or clears the view and then notifies both
 * listener lists, but only when the status actually changes. Listener lists can be changed under
 * the object lock while notifications iterate over them without it.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseDataConfManager {

    private static final String TAG = "BaseDataConfManager";

    protected final ShareView mShareView = new ShareView();

    protected ShareWatchingStatus mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;

    protected ShareType mShareType = ShareType.SHARE_TYPE_SCREEN;

    protected boolean mIsCanDoAnnotation = false;

    /**
     * Copy-on-write lists let notification loops run over a snapshot without holding the lock used
     * by add and remove.
     */
    protected final CopyOnWriteArrayList<IHwmConfShareNotifyCallback> mConfShareListenerList = new CopyOnWriteArrayList<>();

    protected final CopyOnWriteArrayList<IHwmPrivateDataConfNotifyCallback> mPrivateDataConfListenerList
            = new CopyOnWriteArrayList<>();

    /**
     * Null listeners and duplicates are ignored, so one listener is never notified twice.
     */
    public synchronized void addListener(IHwmConfShareNotifyCallback listener) {
        if (listener != null && !mConfShareListenerList.contains(listener)) {
            mConfShareListenerList.add(listener);
        }
    }

    public synchronized void removeListener(IHwmConfShareNotifyCallback listener) {
        mConfShareListenerList.remove(listener);
    }

    public synchronized void addPrivateListener(IHwmPrivateDataConfNotifyCallback listener) {
        if (listener != null && !mPrivateDataConfListenerList.contains(listener)) {
            mPrivateDataConfListenerList.add(listener);
        }
    }

    public synchronized void removePrivateListener(IHwmPrivateDataConfNotifyCallback listener) {
        mPrivateDataConfListenerList.remove(listener);
    }

    /**
     * Program and screen shares map to 2; every other share type maps to 512. The value is pushed
     * into the view on each RECV.
     */
    public int getComponentType() {
        if (mShareType == ShareType.SHARE_TYPE_PROGRAM || mShareType == ShareType.SHARE_TYPE_SCREEN) {
            return 2;
        } else {
            return 512;
        }
    }

    public ShareView getShareView() {
        return mShareView;
    }

    public ShareWatchingStatus getWatchShareStatus() {
        return mWatchShareStatus;
    }

    public ShareType getWatchingShareType() {
        return mShareType;
    }

    protected boolean isReceivingScreenShare(ShareType shareType) {
        return shareType == ShareType.SHARE_TYPE_PROGRAM || shareType == ShareType.SHARE_TYPE_SCREEN;
    }

    protected void notifyShareViewStatus(ShareWatchingStatus status) {
        // STOP also disables annotation and clears the view. RECV refreshes the current view only
        // when one exists, so a RECV with no view just updates the status.
        if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            mIsCanDoAnnotation = false;
            mShareView.clearView();
        } else if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV
                && mShareView.getCurrentView() != null) {
            mShareView.getCurrentView().setViewType(getComponentType());
            mShareView.getCurrentView().update();
        }

        // For example, two RECV calls in a row refresh the view twice but notify listeners once.
        if (mWatchShareStatus != status) {
            mWatchShareStatus = status;
            notifyWatchingShareStatusChanged(status);
        }
    }

    protected void notifyWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {
        for (IHwmConfShareNotifyCallback listener : mConfShareListenerList) {
            // A listener that throws a RuntimeException is logged and skipped, so the remaining
            // listeners are still notified.
            try {
                listener.onWatchingShareStatusChanged(shareWatchingStatus);
            } catch (RuntimeException e) {
                HCLog.error(TAG, e.toString());
            }
        }

        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                // Private listeners also receive the current share type alongside the status.
                listener.onWatchingShareStatusChanged(mShareType, shareWatchingStatus);
            } catch (RuntimeException e) {
                HCLog.error(TAG, e.toString());
            }
        }
    }
}
