package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class OpenOrClosePipMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_pip;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_setting_pip;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_pip;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_close_pip;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_open_pip;
    }
}
