package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class OpenOrCloseHowlDetectMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_howl_detect;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_mine_calling_setting_howl_auto_mute;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_howl;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_close_howl_detect;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_open_howl_detect;
    }
}
