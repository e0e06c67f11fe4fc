/*
 * Handles clicks on data-item rows, reading the popup's dismissOnItemClick and itemCallBack at
 * click time, so later setter calls take effect, and dismissing before the callback gets the item
 * and index.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final PopWindowItem item;

    final int index;

    final BasePopupWindow outer;

    ItemClickListener(BasePopupWindow popup, PopWindowItem item, int i) {
        this.outer = popup;
        this.item = item;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        if (outer.dismissOnItemClick) {
            outer.dismiss();
        }
        if (outer.itemCallBack != null) {
            outer.itemCallBack.onItemClicked(item, index);
        }
    }
}
