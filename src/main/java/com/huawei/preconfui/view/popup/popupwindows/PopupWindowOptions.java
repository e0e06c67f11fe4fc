package com.huawei.preconfui.view.popup.popupwindows;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowStyle;
import com.huawei.preconfui.R;

/**
 * How a BasePopupWindow looks: its size, header, item layout and backgrounds (a light popup, sized to its
 * content, with a header and items of the plain item layout).
 */
public class PopupWindowOptions {
    private final PopupWindowStyle.ItemStyle itemStyle =
            new PopupWindowStyle.ItemStyle(R.drawable.preconfui_popupwindow_item_bg);

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getContainerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isHorizontalPadding() {
        return false;
    }

    public boolean isLightTheme() {
        return true;
    }

    public boolean isShowHeader() {
        return true;
    }

    public boolean isShowCustomView() {
        return false;
    }

    public boolean isShowCheckImage() {
        return false;
    }

    public boolean isDirectionalBackground() {
        return false;
    }

    public int getHeaderBgRes() {
        return R.color.preconfui_white;
    }

    public int getBackgroundRes() {
        return R.color.preconfui_white;
    }

    public int getAboveBackgroundRes() {
        return R.color.preconfui_white;
    }

    public int getBelowBackgroundRes() {
        return R.color.preconfui_white;
    }

    public int getItemLayoutRes() {
        return R.layout.preconfui_popupwindow_item;
    }

    public int getCustomLayoutRes() {
        return R.layout.preconfui_popupwindow_group_line;
    }

    public PopupWindowStyle.ItemStyle getItemStyle() {
        return itemStyle;
    }

    public TextUtils.TruncateAt getEllipsize() {
        return TextUtils.TruncateAt.END;
    }

    public int getTextGravity() {
        return Gravity.CENTER;
    }

    /**
     * The space between an item's icon and its text, in dp.
     */
    public float getDrawablePadding() {
        return 8;
    }
}
