package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.widget.TextView;

/**
 * Told which row of a bottom sheet was chosen, with the text view that shows the current choice when
 * there is one. A popup reports its plain row clicks through it as well.
 */
public interface PopWindowItemClickListener extends PopupWindowItemCallBack {
    void onItemClick(PopWindowItem item, TextView rightText, int position);

    @Override
    default void onItemClicked(PopWindowItem item, int position) {
        onItemClick(item, null, position);
    }
}
