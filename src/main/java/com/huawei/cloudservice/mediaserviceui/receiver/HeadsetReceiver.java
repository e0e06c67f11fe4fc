package com.huawei.cloudservice.mediaserviceui.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Hears wired and Bluetooth headsets come and go during the meeting.
 */
public class HeadsetReceiver extends BroadcastReceiver {
    private HeadsetListener listener;

    private boolean registered;

    public void register(Context context, HeadsetListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(this, filter);
        registered = true;
    }

    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null) {
            return;
        }
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            listener.onHeadsetChanged(intent.getIntExtra("state", 0) == 1);
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
            listener.onHeadsetChanged(state == BluetoothAdapter.STATE_CONNECTED);
        }
    }

    private static boolean hasOutput(Context context, int... types) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int type : types) {
                if (device.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWiredHeadsetOn(Context context) {
        return hasOutput(context, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    public static boolean isBluetoothHeadsetOn(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled()
            && hasOutput(context, AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }
}
