package com.huawei.welink.core.api;

/**
 * Told when any cloud setting changes.
 */
public interface OnSettingChangeListener {
    void onSettingChange();
}
