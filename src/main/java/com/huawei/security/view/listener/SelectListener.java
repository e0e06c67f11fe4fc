package com.huawei.security.view.listener;

/**
 * Told which row of a file list was tapped.
 */
public interface SelectListener {
    void onSelect(int position);
}
