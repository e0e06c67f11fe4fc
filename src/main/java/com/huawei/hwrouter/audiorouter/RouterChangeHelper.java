package com.huawei.hwrouter.audiorouter;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Applies routes on the system AudioManager and remembers which headsets are connected.
 */
public class RouterChangeHelper {
    private static final String TAG = "RouterChangeHelper";

    private final AudioManager audioManager;

    private boolean wireHeadSetConnected;

    private boolean bluetoothHeadSetConnected;

    public RouterChangeHelper(AudioManager audioManager) {
        this.audioManager = audioManager;
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                wireHeadSetConnected = true;
            } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                bluetoothHeadSetConnected = true;
            }
        }
    }

    public boolean isWireHeadSetConnected() {
        return wireHeadSetConnected;
    }

    public void setWireHeadSetConnected(boolean connected) {
        wireHeadSetConnected = connected;
    }

    public boolean isBluetoothHeadSetConnected() {
        return bluetoothHeadSetConnected;
    }

    public void setBluetoothHeadSetConnected(boolean connected) {
        bluetoothHeadSetConnected = connected;
    }

    /**
     * @param enable 1 opens the SCO link to the Bluetooth headset, 0 closes it
     */
    public void enableBluetooth(int enable) {
        LogUI.i(TAG, "enableBluetooth " + enable);
        if (enable == 1) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    /**
     * Media to the Bluetooth headset over A2DP: the SCO link is closed.
     */
    public void setBluetoothA2dpOn() {
        LogUI.i(TAG, "setBluetoothA2dpOn");
        enableBluetooth(0);
    }

    /**
     * Applies a route: 0 speaker, 1 earpiece, 2 wired headset, 3 Bluetooth headset.
     */
    public void applyRouter(int router) {
        LogUI.i(TAG, "applyRouter " + router);
        if (router == 3) {
            enableBluetooth(1);
            return;
        }
        if (audioManager.isBluetoothScoOn()) {
            enableBluetooth(0);
        }
        audioManager.setSpeakerphoneOn(router == 0);
    }
}
