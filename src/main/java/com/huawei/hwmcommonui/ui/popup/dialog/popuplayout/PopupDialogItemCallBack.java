package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

/**
 * Told which row of a popup layout was chosen.
 */
public interface PopupDialogItemCallBack {
    void onItemClick(PopWindowItem item, int position);
}
