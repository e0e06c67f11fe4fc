package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.app.Dialog;
import android.content.Context;

/**
 * A sheet of rows over the screen: title, rows, cancel button and their colours, sizes and
 * backgrounds, shown at the bottom (portrait) or the side (landscape).
 */
public abstract class PopupLayout extends Dialog {
    public interface OnDismissCallback {
        void onDismiss();
    }

    protected PopupLayout(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract PopupLayout setItemCallBack(PopupDialogItemCallBack callBack);

    public abstract PopupLayout setOnDismissCallback(OnDismissCallback callback);

    public abstract PopupLayout setTitle(String title);

    public abstract PopupLayout setTitleColor(int color);

    public abstract PopupLayout setTitleSize(int size);

    public abstract PopupLayout setDialogBackground(int resId);

    public abstract PopupLayout setItemTextColor(int color);

    public abstract PopupLayout setItemTextSize(int size);

    public abstract PopupLayout setItemBackground(int resId);

    public abstract PopupLayout setDividerColor(int color);

    public abstract PopupLayout setCancelText(String text);

    public abstract PopupLayout setCancelTextColor(int color);

    public abstract PopupLayout setCancelBackground(int resId);

    public abstract void setMessageNum(int messageNum);

    public abstract void showAtGravity(int gravity);
}
