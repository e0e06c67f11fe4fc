package com.huawei.works.wirelessdisplay.listener;

/**
 * CastStateListener of the main projection page, which also enters PINs and controls the cast.
 */
public interface MainCastStateListener extends CastStateListener {
    void onPinUI();

    void onHubRequestDisconnect();

    void onMaxConnection();

    void changeTvCastState(Boolean castState);

    void finishMainActivity();
}
