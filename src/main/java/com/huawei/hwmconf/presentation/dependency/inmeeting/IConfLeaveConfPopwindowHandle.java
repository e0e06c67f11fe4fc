package com.huawei.hwmconf.presentation.dependency.inmeeting;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

/**
 * Builds the items of the leave-meeting menu.
 */
public interface IConfLeaveConfPopwindowHandle {
    List<IConfMenu> buildLeaveConfPopwindow();
}
