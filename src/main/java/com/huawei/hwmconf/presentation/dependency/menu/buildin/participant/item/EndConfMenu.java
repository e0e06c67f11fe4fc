package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class EndConfMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_ctrl_end_conf;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_pop_item_end_conf;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_bg_end_active;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_pop_item_end_conf;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_pop_item_end_conf;
    }
}
