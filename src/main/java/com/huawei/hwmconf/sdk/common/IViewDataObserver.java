package com.huawei.hwmconf.sdk.common;

/**
 * Told when data of a type it registered for changes.
 */
public interface IViewDataObserver {
    void viewDataChanged(int type, Object value);
}
