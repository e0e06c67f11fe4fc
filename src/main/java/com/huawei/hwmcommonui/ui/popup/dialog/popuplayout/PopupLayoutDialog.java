package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.content.Context;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.List;

/**
 * The popup layout the meeting screen shows for its menus.
 */
public class PopupLayoutDialog extends PopupLayout {
    public PopupLayoutDialog(Context context, int themeResId, List<PopWindowItem> items) {
        super(context, themeResId, items);
    }
}
