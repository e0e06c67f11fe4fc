package com.huawei.preconfui.view.popup.popupwindows;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An entry of a popup list: its text (or a checked and unchecked text), an id, an icon, a tag and
 * its checked, enabled and group-start states.
 */
public class PopWindowItem {
    private int callType;

    private String itemName;
    private String itemCheckedName;
    private String itemUnCheckedName;
    private String itemContextName;
    private Drawable itemTitleDrawable;
    private int id;
    private Object tag;
    private boolean checked;
    private boolean enabled = true;
    private boolean groupStart;
    private int textColor = android.R.color.black;

    public PopWindowItem(Context context, String itemName) {
        this.itemName = itemName;
    }

    public PopWindowItem(Context context, int nameRes) {
        this(context, context.getString(nameRes));
    }

    public PopWindowItem(Context context, int nameRes, int id) {
        this(context, context.getString(nameRes));
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCheckedName() {
        return itemCheckedName;
    }

    public String getItemUnCheckedName() {
        return itemUnCheckedName;
    }

    public String getItemContextName() {
        return itemContextName;
    }

    public Drawable getItemTitleDrawable() {
        return itemTitleDrawable;
    }

    public void setItemTitleDrawable(Drawable itemTitleDrawable) {
        this.itemTitleDrawable = itemTitleDrawable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PopWindowItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Who may call in, for a join-permission choice.
     */
    public void setCallType(int callType) {
        this.callType = callType;
    }

    /**
     * The kind of choice, for the log: its call type.
     */
    public int getPopWindowItemType() {
        return callType;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isGroupStart() {
        return groupStart;
    }

    public int getTextColor() {
        return textColor;
    }
}
