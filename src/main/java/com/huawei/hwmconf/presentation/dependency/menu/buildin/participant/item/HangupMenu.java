package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class HangupMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_hangup;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_hangup;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_hangup;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_recall;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_hangup;
    }
}
