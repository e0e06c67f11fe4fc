package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class LockOrUnlockConfMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_lock_conf;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_lock_conf;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_participan_lock;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_unlock_conf;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_lock_conf;
    }
}
