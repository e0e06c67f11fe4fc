package com.huawei.hwmconf.presentation.view.component;

import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * A meeting toolbar the screen drives through ConfToolbarStrategyContext: the touch toolbar
 * (ConfToolbar) or the key-driven one (RemoteControlConfToolbar).
 */
public interface ConfToolbarStrategy {
    void showOrHideToolbar();

    void hideToolbar(boolean onlyHideBottom);

    void showToolbar(int... params);

    void updateMicBtn(boolean isMute);

    void updateCameraBtn(boolean isOpen);

    void updateConfInfo(MeetingInfo info);
}
