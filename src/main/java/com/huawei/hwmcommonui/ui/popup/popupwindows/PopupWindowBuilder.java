package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the items, texts and options of a list popup and shows it as a BasePopupWindow.
 */
public class PopupWindowBuilder {
    private final Context context;
    private final PopupWindowStyle style = new PopupWindowStyle();
    private List<PopWindowItem> items = new ArrayList<>();
    private PopupWindowItemCallBack itemCallBack;
    private BasePopupWindow.OnCancelListener cancelListener;
    private boolean focusable;
    private String title;

    public PopupWindowBuilder(Context context) {
        this.context = context;
    }

    public PopupWindowBuilder setItems(List<PopWindowItem> items) {
        this.items = items;
        return this;
    }

    public PopupWindowBuilder setItemCallBack(PopupWindowItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
        return this;
    }

    public PopupWindowBuilder setWidth(int width) {
        style.setWidth(width);
        return this;
    }

    public PopupWindowBuilder setHeight(int height) {
        style.setHeight(height);
        return this;
    }

    public PopupWindowBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupWindowBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopupWindowBuilder setShowTitle(boolean showTitle) {
        style.setShowHeader(showTitle);
        return this;
    }

    public PopupWindowBuilder setShowCancel(boolean showCancel) {
        style.setShowCancel(showCancel);
        return this;
    }

    public PopupWindowBuilder setOnCancelListener(BasePopupWindow.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public BasePopupWindow build() {
        BasePopupWindow popupWindow = new BasePopupWindow(context, items, null, style);
        popupWindow.setFocusable(focusable);
        popupWindow.setItemCallBack(itemCallBack);
        popupWindow.setOnCancelListener(cancelListener);
        if (!TextUtils.isEmpty(title)) {
            popupWindow.setTitleTxt(title);
        }
        return popupWindow;
    }

    public BasePopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        BasePopupWindow popupWindow = build();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return popupWindow;
    }
}
