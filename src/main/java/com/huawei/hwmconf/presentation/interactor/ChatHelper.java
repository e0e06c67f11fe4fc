package com.huawei.hwmconf.presentation.interactor;

/**
 * What the meeting presenter asks of its chat helper.
 */
public interface ChatHelper {
    void addListener();

    void destroy();

    void removeListener();
}
