package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.widget.TextView;

/**
 * Told which row of a bottom sheet was chosen, with the text view that shows the current choice.
 */
public interface PopWindowItemClickListener {
    void onItemClick(PopWindowItem item, TextView rightText, int position);
}
