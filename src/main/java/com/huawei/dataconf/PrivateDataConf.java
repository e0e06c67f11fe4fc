package com.huawei.dataconf;

import com.huawei.hwmbiz.setting.cache.USGLoginConfigCache;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data conference's private API: who is told of its notifications, and its connection state.
 */
public class PrivateDataConf {
    private final List<IHwmPrivateDataConfNotifyCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addPrivateDataConfNotifyCallback(IHwmPrivateDataConfNotifyCallback callback) {
        callbacks.add(callback);
    }

    public void removePrivateDataConfNotifyCallback(IHwmPrivateDataConfNotifyCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isDataConfConnected() {
        return DataConfManager.getIns().isDataConfJoined();
    }

    public boolean isDataConfInterrupted() {
        return DataConfManager.getIns().isDisconnected();
    }
    public boolean isDataConfJoined() {
        return DataConfManager.getIns().isDataConfJoined();
    }

    /**
     * The data conference is still joined though the meeting it belongs to was left.
     */
    public boolean isDataConfLeaving() {
        return DataConfManager.getIns().isDataConfJoined() && !NativeSDK.getConfMgrApi().isInConf();
    }

    /**
     * The enterprise hides who annotated a share or whiteboard (its sign-in switch), so a user may not choose.
     */
    public boolean isHideAnnotatorNameDisabled() {
        return USGLoginConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getDisableShowAnnotatorName() == 1;
    }
}
