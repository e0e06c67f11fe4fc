package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class HandsUpOrDownMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_hands_up_toast;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_hands_up;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_hands;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_hands_down;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_hands_up;
    }
}
