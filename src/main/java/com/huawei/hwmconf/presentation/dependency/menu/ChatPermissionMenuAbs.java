package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.hwmsdk.enums.ChatPermission;

/**
 * Menu item that sets one chat permission of the meeting: its id, texts and icon (0 where an item has
 * none), and the permission.
 */
public abstract class ChatPermissionMenuAbs {
    public int getId() {
        return 0;
    }

    public int getTextRes() {
        return 0;
    }

    public int getImage() {
        return 0;
    }

    public int getCheckedText() {
        return 0;
    }

    public int getUnCheckedText() {
        return 0;
    }

    /**
     * The permission this item sets; none unless an item names one.
     */
    public ChatPermission chatPermissionType() {
        return null;
    }
}
