package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

/**
 * Builds the toolbar, more-menu and settings items of one kind of call or meeting.
 */
public interface IToolbarMenuStrategy {
    List<IConfMenu> buildMenuItems();

    List<IConfMenu> buildMoreMenuItems();

    List<IConfMenu> buildSettingMenuItems();
}
