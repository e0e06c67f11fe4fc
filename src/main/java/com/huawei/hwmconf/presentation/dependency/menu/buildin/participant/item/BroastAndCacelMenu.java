package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class BroastAndCacelMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_broadcast;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_broadcast;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_broadcast;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_cancel_broadcast;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_broadcast;
    }
}
