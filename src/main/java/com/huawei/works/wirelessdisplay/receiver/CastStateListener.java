package com.huawei.works.wirelessdisplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the screen-mirror state that the EShare SDK broadcasts (extra "state": 1 mirroring,
 * 0 stopped, -1 refused by the hub).
 */
public class CastStateListener extends BroadcastReceiver {
    public static final String ACTION_CAST_STATE = "com.eshare.mirror.ACTION_CAST_STATE";
    private static CastStateListener instance;
    private CastStateCallback callback;

    public interface CastStateCallback {
        void onCastStateChanged(boolean isCasting);

        void onCastDeny();
    }

    public static synchronized CastStateListener getInstance() {
        if (instance == null) {
            instance = new CastStateListener();
        }
        return instance;
    }

    public void setCallback(CastStateCallback callback) {
        this.callback = callback;
    }

    public void register(Context context) {
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ACTION_CAST_STATE), Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister(Context context) {
        callback = null;
        try {
            context.getApplicationContext().unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) {
            return;
        }
        int state = intent.getIntExtra("state", 0);
        if (state < 0) {
            callback.onCastDeny();
        } else {
            callback.onCastStateChanged(state == 1);
        }
    }
}
