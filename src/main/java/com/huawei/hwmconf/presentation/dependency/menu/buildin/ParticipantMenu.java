package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class ParticipantMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_participants_btn;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_participants;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_participant;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_participants;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_participants;
    }
}
