package com.huawei.hwmconf.presentation.interactor;

/**
 * What the meeting presenter asks of its waiting room helper.
 */
public interface WaitingRoomHelper {
    void addListener();

    void removeListener();

    void returnConfInitData();

    void updateWaitingCountView();
}
