package com.huawei.hwmcommonui.ui.popup.popupwindows;

/**
 * Told which row of a popup list was clicked.
 */
public interface PopupWindowItemCallBack {
    void onItemClicked(PopWindowItem item, int position);
}
