package com.huawei.it.hwbox.common.observer;

/**
 * The screen that shows the loading indicator for a list's work in progress.
 */
public interface HWBoxOnLoadingListener {
    void openLoading();

    void hideLoading();
}
