package com.huawei.security.view.listener;

/**
 * Listener for position changes.
 *
 */
public interface PositionListener {
    /**
     * Called when the selected position changes.
     * @param selectItem Currently selected item
     * @param viewY y position
     */
    void onPositionChanged(int selectItem, int viewY);
}
