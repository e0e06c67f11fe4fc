package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class SwitchCameraMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_more_menu_switch_camera;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_switch_camera;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_switch_camera;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_switch_camera;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_switch_camera;
    }
}
