package com.huawei.hwmconf.presentation.interactor;

import android.content.Intent;

/**
 * What the meeting presenter asks of its share helper.
 */
public interface ShareHelper {
    void addListener();

    void checkFloatWindowPermission();

    void checkPermissionForScreenShare();

    void destroy();

    void onClickShare();

    void registerListenerService();

    void removeListener();

    void startShareScreen(Intent data);

    void unRegisterListenService();
}
