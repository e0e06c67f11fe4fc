package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class CallOtherNumberMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_call_other;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_call_other_number;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_call;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_call_other_number;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_call_other_number;
    }
}
