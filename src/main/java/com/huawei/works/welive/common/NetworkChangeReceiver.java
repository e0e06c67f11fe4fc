package com.huawei.works.welive.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener the network type whenever connectivity changes: 0 none, 1 Wi-Fi, 2 mobile
 * (WeLiveUtils.networkType).
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private NetworkChangeListener listener;

    public interface NetworkChangeListener {
        void refreshNetState(int type);
    }

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.refreshNetState(WeLiveUtils.networkType(context));
        }
    }
}
