package com.huawei.hwrouter.audiorouter;

/**
 * Told the new route (0 speaker, 1 earpiece, 2 wired headset, 3 Bluetooth) after it changed.
 */
public interface AudioRouterChangeReceiver {
    void onAudioRouterChanged(int router);
}
