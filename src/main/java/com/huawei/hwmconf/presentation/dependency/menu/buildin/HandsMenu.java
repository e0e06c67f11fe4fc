package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.HandsUpOrDownMenu;

/**
 * The name some toolbars give the same built-in menu item as {@link HandsUpOrDownMenu}.
 */
public class HandsMenu extends HandsUpOrDownMenu {
}
