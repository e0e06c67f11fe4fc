package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class CloudLiveMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_cloud_live;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_start_live;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_live;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_stop_live;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_start_live;
    }
}
