package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class GrantOrCancelLocalRecordMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_grant_local_record;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_grant_local_record;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_record_function;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_cancel_local_record;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_grant_local_record;
    }
}
