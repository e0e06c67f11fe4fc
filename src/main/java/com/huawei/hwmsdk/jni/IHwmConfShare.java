package com.huawei.hwmsdk.jni;

import android.content.Intent;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screen share API of the native SDK.
 */
public class IHwmConfShare {
    private static final IHwmConfShare INSTANCE = new IHwmConfShare();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final List<IHwmConfShareNotifyCallback> callbacks = new CopyOnWriteArrayList<>();

    public static IHwmConfShare getInstance() {
        return INSTANCE;
    }

    public void addConfShareNotifyCallback(IHwmConfShareNotifyCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeConfShareNotifyCallback(IHwmConfShareNotifyCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Shares the screen, captured with the screen-capture permission's result.
     */
    public void startShareScreen(Intent data, SdkCallback<Void> callback) {
        SDKERR result = engine.setSharing(true);
        if (result == SDKERR.SDKERR_SUCCESS) {
            ScreenShareManager.getInstance().startScreenCapture(data);
        }
        IHwmConfCtrl.answer(result, null, callback);
    }

    public void stopShare() {
        if (engine.isSharing()) {
            engine.setSharing(false);
            HwmNativeEngine.post(callbacks, cb -> cb.onSharingStoppedNotify(null));
        }
    }

    public SharingInfo getSharingInfo() {
        // the engine shares the screen only
        return new SharingInfo().setIsSharing(engine.isSharing())
                .setShareType(engine.isSharing() ? com.huawei.hwmsdk.enums.ShareType.SHARE_TYPE_SCREEN : null);
    }

    public AttendeeInfo getSharingUserInfo() {
        if (!engine.isSharing()) {
            return null;
        }
        for (AttendeeInfo info : engine.getAttendees()) {
            if (info.getUserId() == engine.getSelfUserId()) {
                return info;
            }
        }
        return null;
    }

    public ShareConnectStatus getShareConnectStatus() {
        return engine.getShareConnectStatus();
    }

    public ShareWatchingStatus getWatchingShareStatus() {
        return ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
    }
}
