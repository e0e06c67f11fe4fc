package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.more.VoteMenu;

/**
 * The name some toolbars give the same built-in menu item as {@link VoteMenu}.
 */
public class VoteBtnMenu extends VoteMenu {
}
