package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list popup anchored to a view: its items, the item callback and whether a touch outside
 * closes it, shown as a BasePopupWindow below the anchor.
 */
public class CommonPopupWindow {
    private final Context context;
    private final PopupWindowStyle style = new PopupWindowStyle();
    private List<PopWindowItem> items = new ArrayList<>();
    private PopupWindowItemCallBack itemCallBack;
    private boolean outsideTouchable;
    private BasePopupWindow popupWindow;

    public CommonPopupWindow(Context context) {
        this.context = context;
    }

    public CommonPopupWindow setItems(List<PopWindowItem> items) {
        this.items = items;
        return this;
    }

    public CommonPopupWindow setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public CommonPopupWindow setItemCallBack(PopupWindowItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
        return this;
    }

    public void show(View anchor, int xOff, int yOff, int gravity) {
        dismissPopup();
        popupWindow = new BasePopupWindow(context, items, null, style);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setItemCallBack(itemCallBack);
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
