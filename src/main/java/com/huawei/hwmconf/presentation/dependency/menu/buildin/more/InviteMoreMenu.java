package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class InviteMoreMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_invite_btn;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_invite;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_add;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_invite;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_invite;
    }
}
