package com.huawei.it.hwbox.ui.util;

/**
 * What a HWBoxDebounceTimer runs once its delay has passed.
 */
public interface HWBoxTimerCallback {
    void onFinish();
}
