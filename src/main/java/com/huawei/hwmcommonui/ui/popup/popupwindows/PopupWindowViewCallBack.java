package com.huawei.hwmcommonui.ui.popup.popupwindows;

/**
 * Told which named row of a popup built from views was clicked.
 */
public interface PopupWindowViewCallBack {
    void onItemClicked(String item, int position);
}
