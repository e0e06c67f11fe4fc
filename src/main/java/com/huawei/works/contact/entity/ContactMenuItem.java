package com.huawei.works.contact.entity;

import android.graphics.drawable.Drawable;

import com.huawei.works.contact.util.KeyboardUtils;

/**
 * A row of a contacts pop-up menu: its text and colour, whether it can be tapped, an optional icon.
 */
public class ContactMenuItem {
    public String text;
    public int textColor;
    public boolean isClick = true;
    public float textSize = KeyboardUtils.sp2px(16);
    public String iconUrl;
    public Drawable imgDrawable;
    public int imgId;
    public int iconWidth = KeyboardUtils.dp2px(24);
    public int iconHeight = KeyboardUtils.dp2px(24);

    public ContactMenuItem(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public ContactMenuItem(String text, int textColor, boolean isClick) {
        this(text, textColor);
        this.isClick = isClick;
    }
}
