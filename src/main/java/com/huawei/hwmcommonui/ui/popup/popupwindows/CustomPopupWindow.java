package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;

/**
 * The meeting screen's more-menu popup.
 */
public class CustomPopupWindow extends CommonPopupWindow {
    public CustomPopupWindow(Context context) {
        super(context);
    }
}
