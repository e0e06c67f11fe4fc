package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.hwmsdk.enums.ChatPermission;

/**
 * Menu item that sets one chat permission of the meeting.
 */
public abstract class ChatPermissionMenuAbs implements IConfMenu {
    /**
     * The permission this item sets; none unless an item names one.
     */
    public ChatPermission chatPermissionType() {
        return null;
    }
}
