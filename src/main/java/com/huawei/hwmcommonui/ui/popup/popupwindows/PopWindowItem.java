package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.ralrerel.hccommonui.R;

/**
 * One row of a popup list: its text (or checked/unchecked texts), id, icon, colours and a tag for the caller.
 */
public class PopWindowItem {
    private final Context context;
    private final String itemName;
    private int id;
    private int image;
    private String itemCheckedName;
    private String itemUnCheckedName;
    private String itemContextName;
    private String description;
    private Object tag;
    private String popWindowItemType;
    private int textColor = R.color.hwmconf_color_gray_333333;
    private int backgroundRes;
    private boolean checked;
    private boolean enabled = true;
    private boolean clickable = true;
    private boolean hasItemIcon = true;
    private boolean hasRightMark;
    private boolean hasGroupLine;
    private boolean userProfile;
    private int userProfileResId;
    private BitmapDrawable userProfileDrawable;

    public PopWindowItem(Context context, String itemName) {
        this.context = context;
        this.itemName = itemName;
    }

    public PopWindowItem(Context context, String itemName, int id) {
        this(context, itemName);
        this.id = id;
    }

    public Context getContext() {
        return context;
    }

    public String getItemName() {
        return itemName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getItemCheckedName() {
        return itemCheckedName;
    }

    public void setCheckedText(String checkedText) {
        this.itemCheckedName = checkedText;
    }

    public String getItemUnCheckedName() {
        return itemUnCheckedName;
    }

    public void setUnCheckedText(String unCheckedText) {
        this.itemUnCheckedName = unCheckedText;
    }

    public String getItemContextName() {
        return itemContextName;
    }

    public void setItemContextName(String itemContextName) {
        this.itemContextName = itemContextName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getPopWindowItemType() {
        return popWindowItemType;
    }

    public void setPopWindowItemType(String popWindowItemType) {
        this.popWindowItemType = popWindowItemType;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColor = textColorRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean hasItemIcon() {
        return hasItemIcon;
    }

    public void setHasItemIcon(boolean hasItemIcon) {
        this.hasItemIcon = hasItemIcon;
    }

    public boolean hasRightMark() {
        return hasRightMark;
    }

    public void setHasRightMark(boolean hasRightMark) {
        this.hasRightMark = hasRightMark;
    }

    public boolean hasGroupLine() {
        return hasGroupLine;
    }

    public void setHasGroupLine(boolean hasGroupLine) {
        this.hasGroupLine = hasGroupLine;
    }

    public boolean isUserProfile() {
        return userProfile;
    }

    public void setUserProfile(boolean userProfile) {
        this.userProfile = userProfile;
    }

    public int getUserProfileResId() {
        return userProfileResId;
    }

    public void setUserProfileResId(int userProfileResId) {
        this.userProfileResId = userProfileResId;
    }

    public BitmapDrawable getUserProfileDrawable() {
        return userProfileDrawable;
    }

    public void setUserProfileDrawable(BitmapDrawable userProfileDrawable) {
        this.userProfileDrawable = userProfileDrawable;
    }
}
