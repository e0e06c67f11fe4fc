package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class MuteOrUnmuteMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_mute_unmute;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_mute;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_mic;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_unmute;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_mute;
    }
}
