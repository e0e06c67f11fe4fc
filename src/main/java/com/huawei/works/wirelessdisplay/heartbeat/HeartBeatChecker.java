package com.huawei.works.wirelessdisplay.heartbeat;

import android.os.Handler;
import android.os.Looper;

import com.eshare.api.IDevice;

/**
 * Asks the connected hub every five seconds whether it is still there, and reports once when it
 * is not.
 */
public class HeartBeatChecker {
    private static final long INTERVAL_MS = 5000L;
    private final IDevice device;
    private final HeartBeatListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (device.isConnected()) {
                handler.postDelayed(this, INTERVAL_MS);
            } else {
                listener.onDeviceOffline();
            }
        }
    };

    public interface HeartBeatListener {
        void onDeviceOffline();
    }

    public HeartBeatChecker(IDevice device, HeartBeatListener listener) {
        this.device = device;
        this.listener = listener;
    }

    public void start() {
        handler.postDelayed(check, INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(check);
    }
}
