package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.view.Gravity;
import android.view.ViewGroup;

import com.ralrerel.hccommonui.R;

/**
 * Look of a BasePopupWindow: size, header and cancel rows, shadow, theme and row layout.
 */
public class PopupWindowStyle {
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showHeader;
    private boolean showCancel;
    private boolean popOutShadow = true;
    private boolean shadowByPosition;
    private boolean lightTheme = true;
    private boolean showCheckImage;
    private boolean sidePadding;
    private int maxShowCount;
    private int textGravity = Gravity.CENTER;
    private int shadowBgRes = R.drawable.hwmconf_half_translucent;
    private int aboveShadowBgRes = R.drawable.hwmconf_half_translucent;
    private int belowShadowBgRes = R.drawable.hwmconf_half_translucent;
    private int groupBgRes = R.color.hwmconf_white;
    private int itemLayoutRes = R.layout.hwmconf_popupwindow_item;
    private ItemStyle itemStyle = new ItemStyle(R.color.hwmconf_white);

    /**
     * Background of each row.
     */
    public static class ItemStyle {
        private final int itemBgRes;

        public ItemStyle(int itemBgRes) {
            this.itemBgRes = itemBgRes;
        }

        public int getItemBgRes() {
            return itemBgRes;
        }
    }

    public int getWidth() {
        return width;
    }

    public PopupWindowStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public PopupWindowStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public PopupWindowStyle setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public PopupWindowStyle setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public boolean isPopOutShadow() {
        return popOutShadow;
    }

    public PopupWindowStyle setPopOutShadow(boolean popOutShadow) {
        this.popOutShadow = popOutShadow;
        return this;
    }

    public boolean isShadowByPosition() {
        return shadowByPosition;
    }

    public boolean isLightTheme() {
        return lightTheme;
    }

    public PopupWindowStyle setLightTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
        return this;
    }

    public boolean isShowCheckImage() {
        return showCheckImage;
    }

    public PopupWindowStyle setShowCheckImage(boolean showCheckImage) {
        this.showCheckImage = showCheckImage;
        return this;
    }

    public boolean hasSidePadding() {
        return sidePadding;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public PopupWindowStyle setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
        return this;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public int getShadowBgRes() {
        return shadowBgRes;
    }

    public int getAboveShadowBgRes() {
        return aboveShadowBgRes;
    }

    public int getBelowShadowBgRes() {
        return belowShadowBgRes;
    }

    public int getGroupBgRes() {
        return groupBgRes;
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public ItemStyle getItemStyle() {
        return itemStyle;
    }
}
