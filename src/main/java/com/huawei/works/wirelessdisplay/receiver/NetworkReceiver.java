package com.huawei.works.wirelessdisplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.huawei.works.wirelessdisplay.event.NetworkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a NetworkEvent whenever connectivity changes, so the view models re-check the network.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final Context context;

    public NetworkReceiver(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public void register() {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkEvent(0));
    }
}
