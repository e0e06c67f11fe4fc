package com.huawei.preconfui.view.popup.popupwindows;

/**
 * Click on an entry of a popup list.
 */
public interface PopWindowListener {
    void onItemClick(PopWindowItem item, int position);
}
