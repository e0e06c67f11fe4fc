package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class TransferChairAndLeaveMenu implements IConfMenuWithState {
    /**
     * Only the host has the host role to hand over before leaving.
     */
    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_ctrl_trans_chair_and_leave_conf;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_trans_chair_and_leave_conf;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_bg_end_active;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_trans_chair_and_leave_conf;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_trans_chair_and_leave_conf;
    }
}
