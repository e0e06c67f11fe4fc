package com.huawei.it.w3m.widget.we.actionmenu;

import android.graphics.drawable.Drawable;

/**
 * One row of a popup menu: its title and colour, an icon resource or drawable, and a tag.
 */
public class PopupMenuItem {
    public String title;
    public int titleColor;
    public int iconRes;
    public Object tag;
    public Drawable icon;

    /**
     * A row with a title only; titleColor 0 (WeActionDialog.ITEM_TYPE_NORMAL) is the ordinary colour.
     */
    public PopupMenuItem(String title, int titleColor) {
        this(title, titleColor, 0, null, null);
    }

    public PopupMenuItem(String title, int titleColor, int iconRes, Object tag, Drawable icon) {
        this.title = title;
        this.titleColor = titleColor;
        this.iconRes = iconRes;
        this.tag = tag;
        this.icon = icon;
    }
}
