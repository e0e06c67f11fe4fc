package com.huawei.works.wirelessdisplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the EShare SDK's broadcast that the hub closed the connection.
 */
public class ServerExitReceiver extends BroadcastReceiver {
    public static final String ACTION_SERVER_EXIT = "com.eshare.api.ACTION_SERVER_EXIT";
    private final Context context;
    private ServerExitListener listener;

    public interface ServerExitListener {
        void serverExit();
    }

    public ServerExitReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(ServerExitListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(ACTION_SERVER_EXIT), Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister() {
        listener = null;
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.serverExit();
        }
    }
}
