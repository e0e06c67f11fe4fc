package com.huawei.hwmconf.presentation.interactor;

/**
 * What the meeting presenter asks of its data conference helper.
 */
public interface DataConfHelper {
    void addListener();

    void destroy();

    void removeListener();
}
