package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Built-in meeting menu item: its id, texts and icon. On a participant it applies to oneself, and to anyone for
 * the host.
 */
public class RenameMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_rename;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_rename;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_rename;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_rename;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_rename;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        return attendeeInfo.getIsSelf() || ConfRoleUtil.isHostSelf();
    }
}
